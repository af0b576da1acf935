/*
 * Base for dialog pickers. show() asks the subclass for fresh content, places it in an AlertDialog
 * with cancel and OK buttons, and calls onSubmit only on OK. row() puts one or more wheels side by
 * side, centred.
 */
package com.uf1688.mylibrary.view.wheelpicker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 滚轮选择器：对话框里的一列或几列滚轮，点"确定"后回调
 */
public abstract class WheelPicker {
    protected final Activity activity;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 对话框的内容，每次显示时重新生成
     */
    protected abstract View makeContent();

    protected abstract void onSubmit();

    protected LinearLayout row(NumberPicker... wheels) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        for (NumberPicker wheel : wheels) {
            row.addView(wheel);
        }
        return row;
    }

    public void show() {
        // makeContent runs on every show, so subclasses rebuild their wheel fields each time.
        new AlertDialog.Builder(activity)
                .setView(makeContent())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .show();
    }
}
