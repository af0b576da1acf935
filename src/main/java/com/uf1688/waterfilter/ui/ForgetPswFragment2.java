/*
 * Runs the second password-reset step: the user types a new password twice, and the next button
 * checks both entries before handing the password to the host activity. Back returns through the
 * activity's toForgetPsw1. The fragment sends no request itself; it stores the trimmed password on
 * ForgetPswActivity and calls pswChange. Both buttons do nothing when the host is not a
 * ForgetPswActivity.
 */
package com.uf1688.waterfilter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.waterfilter.R;

public class ForgetPswFragment2 extends BaseFragment {
    @Bind(R.id.mTvSetPsw)
    TextView mTvSetPsw;
    @Bind(R.id.tiet_psw)
    TextInputEditText tietPsw;
    @Bind(R.id.til_psw)
    TextInputLayout tilPsw;
    @Bind(R.id.tiet_pswreview)
    TextInputEditText tietPswreview;
    @Bind(R.id.til_pswreview)
    TextInputLayout tilPswreview;
    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvNext)
    TextView mTvNext;
    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgetpsw2, container, false);
        // Binding must follow inflation so the lookups find the views in rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // There is no running subscription to stop here, so unbinding straight after
        // super.onDestroyView is enough.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.mTvBack, R.id.mTvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                // Unlike the first step's back button, this one does not finish the activity; it
                // asks the activity to switch back via toForgetPsw1.
                if (getActivity() instanceof ForgetPswActivity) {
                    ((ForgetPswActivity) getActivity()).toForgetPsw1();
                }
                break;
            case R.id.mTvNext:
                // Checks run in order and stop at the first failure, giving one toast per click.
                // Emptiness is tested on the raw text but the match on trimmed text, so " abc" and
                // "abc " count as equal, and two fields of only spaces pass and store an empty
                // password.
                if (TextUtils.isEmpty(tietPsw.getText())) {
                    Toast.makeText(getActivity(), "新密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tietPswreview.getText())) {
                    Toast.makeText(getActivity(), "请输入确认密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!tietPswreview.getText().toString().trim().equals(tietPsw.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The password is assigned before pswChange is called, so the activity already
                // holds it when that method runs.
                if (getActivity() instanceof ForgetPswActivity) {
                    ((ForgetPswActivity) getActivity()).password = tietPsw.getText().toString().trim();
                    ((ForgetPswActivity) getActivity()).pswChange();
                }
                break;
            default:
                break;
        }
    }
}
