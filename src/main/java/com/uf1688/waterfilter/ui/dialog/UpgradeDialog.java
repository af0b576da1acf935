/*
 * Shows a centered dialog with a label, content text and cancel and upgrade actions. The
 * constructor inflates dialog_upgrade and binds the annotated fields, so they can be used once
 * construction returns. Subclasses supply onOkClicked, which runs on the upgrade action before the
 * dialog closes.
 */
package com.uf1688.waterfilter.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uf1688.mylibrary.util.CenterDialog;
import com.uf1688.waterfilter.R;

public abstract class UpgradeDialog extends CenterDialog{


    @Bind(R.id.label)
    TextView label;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.view7)
    View view7;
    @Bind(R.id.mTvCancel)
    TextView mTvCancel;
    @Bind(R.id.mTvUpgrade)
    TextView mTvUpgrade;

    public UpgradeDialog(Context context) {
        this(context, false);
    }

    /**
     * The user flag goes straight to CenterDialog; the one-argument constructor passes false.
     */
    public UpgradeDialog(Context context, boolean user) {
        super(context, user);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.dialog_upgrade, null, false);
        setContentView(rootView);
        // Views are looked up in rootView, so the bound fields stay null until this call.
        ButterKnife.bind(this,rootView);


    }


    @OnClick({R.id.mTvCancel, R.id.mTvUpgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvCancel:
                dismiss();
                break;
            case R.id.mTvUpgrade:
                // onOkClicked runs before dismiss, so the callback runs while the dialog is still
                // showing.
                onOkClicked();
                dismiss();
                break;
        }
    }

    /**
     * 确认
     */
    public abstract void onOkClicked();


}
