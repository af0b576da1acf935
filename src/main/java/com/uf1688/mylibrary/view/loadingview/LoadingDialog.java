/*
 * Shows a modal loading spinner. The constructor applies a dialog style and runs init, which
 * inflates the loading layout, sets the cancel rules and picks the indicator animation by name.
 */
package com.uf1688.mylibrary.view.loadingview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.uf1688.mylibrary.R;

public class LoadingDialog extends Dialog {

    private AVLoadingIndicatorView loadingIndicatorView;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        // Errors from init are printed rather than thrown, so construction still returns a dialog.
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        // The back key closes the dialog, but taps outside it do not.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_loading);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.dimAmount = 0f;// 设置背景遮罩为透明

        loadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.indicator);
        loadingIndicatorView.setIndicator("BallSpinFadeLoaderIndicator");
    }
}
