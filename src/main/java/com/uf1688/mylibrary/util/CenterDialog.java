/*
 * A dialog themed with MyDialogStyle and centred in its window. One flag controls both back-key
 * and outside-touch dismissal.
 */
package com.uf1688.mylibrary.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.uf1688.mylibrary.R;

/**
 * 居中显示的对话框；cancelable 决定能否点外部或返回键关闭
 */
public class CenterDialog extends Dialog {

    public CenterDialog(Context context, boolean cancelable) {
        super(context, R.style.MyDialogStyle);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        getWindow().setGravity(Gravity.CENTER);
    }
}
