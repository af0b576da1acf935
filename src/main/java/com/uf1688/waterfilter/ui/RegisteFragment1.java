/*
 * Collects the company name and code for step 1 of sign-up and checks them with the server. When
 * checkUnique answers, it stores the trimmed values on RegisteActivity and moves the activity to
 * step 2. Views come from ButterKnife in inflaterRootView; the agreement checkbox flips isAgreed
 * and its image, and the agreement text opens a web page. Next checks its rules in a fixed order
 * and stops at the first one that fails, showing a toast.
 */
package com.uf1688.waterfilter.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.http.ResponseProcess;

public class RegisteFragment1 extends BaseFragment {


    @Bind(R.id.et_comname)
    TextInputEditText etComname;
    @Bind(R.id.til_comname)
    TextInputLayout tilComname;

    @Bind(R.id.tiet_code)
    TextInputEditText tietCode;
    @Bind(R.id.ti_code)
    TextInputLayout tiCode;
    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvNext)
    TextView mTvNext;
    @Bind(R.id.mIvLicense)
    ImageView mIvLicense;
    @Bind(R.id.mTvLicense)
    TextView mTvLicense;
    /**
     * This starts true, so the terms count as accepted until the checkbox is tapped. Each tap
     * flips it and swaps in the checked or unchecked image.
     */
    private boolean isAgreed = true;

    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_registe1, container, false);
        ButterKnife.bind(this, v);
        mIvLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgreed) {
                    mIvLicense.setImageResource(R.mipmap.checkbox_unchecked);
                    isAgreed = false;
                } else {
                    mIvLicense.setImageResource(R.mipmap.checkbox_checked);
                    isAgreed = true;
                }
            }
        });
        String clickString = "我已阅读并同意《用户协议与隐私政策》";
        SpannableString spannableString = new SpannableString(clickString);
        // In the 18-character text, index 7 is the opening bracket and 17 the closing one, so the
        // span 7 to 18 (end exclusive) covers the whole bracketed title. Tapping it opens
        // WebviewActivity with url and title extras, and the same range is coloured.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), WebviewActivity.class)
                        .putExtra("url", "https://api.company.example/license.html")
                        .putExtra("title", "用户协议与隐私政策"));
            }
        }, 7, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff146ed2")), 7, 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        mTvLicense.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLicense.setText(spannableString);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.mTvBack, R.id.mTvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                // context comes from BaseFragment, and the instanceof guard skips the action when
                // the fragment is hosted by another activity.
                if (context instanceof RegisteActivity) {
                    ((RegisteActivity) context).finish();

                }
                break;
            case R.id.mTvNext:
                if (TextUtils.isEmpty(etComname.getText())) {
                    Toast.makeText(getActivity(), "公司名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tietCode.getText())) {
                    Toast.makeText(getActivity(), "公司编号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code must have at least 4 characters, measured after trim() as it is sent.
                if (tietCode.getText().toString().trim().length() <= 3) {
                    Toast.makeText(getActivity(), "公司编号必须大于3位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isAgreed) {
                    Toast.makeText(getContext(), "请阅读并同意《用户协议和隐私政策》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request carries the trimmed name and code. When onResult runs, the same
                // trimmed inputs are written to RegisteActivity for registeToHome, and step 2 is
                // shown.
                new ResponseProcess<String>(getActivity()) {
                    @Override
                    public void onResult(String s) throws Exception {
                        if (RegisteFragment1.this.context instanceof RegisteActivity) {
                            ((RegisteActivity) RegisteFragment1.this.context).companyName = etComname.getText().toString().trim();
                            ((RegisteActivity) RegisteFragment1.this.context).companyCode = tietCode.getText().toString().trim();
                            ((RegisteActivity) RegisteFragment1.this.context).toRegiste2();

                        }
                    }
                }.processResult(apiManager.checkUnique(etComname.getText().toString().trim(),
                        tietCode.getText().toString().trim()));
                break;
        }
    }
}
