/*
 * Shows centered dialog content with a message line, an action button and a cancel button. Callers
 * set the texts through setContent and setActionDes, and a subclass decides what the action does
 * in onActionClicked.
 */
package com.uf1688.waterfilter.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.uf1688.mylibrary.util.CenterDialog;
import com.uf1688.waterfilter.R;

/**
 * 居中的提示框：一段提示和一个操作按钮，点"取消"关闭
 */
public abstract class NotificationDialog extends CenterDialog {
    private final TextView mTvContent;
    private final TextView mTvAction;

    public NotificationDialog(Context context) {
        super(context, true);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.dialog_notification);
        mTvContent = findViewById(R.id.mTvContent);
        mTvAction = findViewById(R.id.mTvAction);
        // The action tap does not dismiss the dialog; onActionClicked must do that itself if the
        // dialog should close.
        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClicked();
            }
        });
        findViewById(R.id.mTvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses and never calls onActionClicked.
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setActionDes(String actionDes) {
        mTvAction.setText(actionDes);
    }

    /**
     * 点击操作按钮
     */
    public abstract void onActionClicked();
}
