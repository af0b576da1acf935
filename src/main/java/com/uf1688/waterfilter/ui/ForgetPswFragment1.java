/*
 * Runs the first step of a password reset: the user enters a company number, staff number, phone
 * and verification code, can ask for a code to be sent, and moves on only through the server
 * check. Clicks from three buttons arrive in onViewClicked, which validates the fields and issues
 * requests through apiManager, each wrapped in a ResponseProcess. When the check's onResult runs,
 * the fragment copies the trimmed inputs into the hosting ForgetPswActivity and calls
 * toForgetPsw2. Sending a code also starts a 60-second countdown on the send button. Its
 * subscription is kept in the disposable list so onDestroyView can stop it before the views are
 * unbound.
 */
package com.uf1688.waterfilter.ui;

import android.graphics.Color;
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
import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.uf1688.waterfilter.widget.RoundTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ForgetPswFragment1 extends BaseFragment {
    @Bind(R.id.mTvForgetPsw)
    TextView mTvForgetPsw;
    @Bind(R.id.et_companyNo)
    TextInputEditText etCompanyNo;
    @Bind(R.id.til_companyNo)
    TextInputLayout tilCompanyNo;
    @Bind(R.id.et_staffNo)
    TextInputEditText etStaffNo;
    @Bind(R.id.mTiLayoutStaffNo)
    TextInputLayout mTiLayoutStaffNo;
    @Bind(R.id.et_staffTel)
    TextInputEditText etStaffTel;
    @Bind(R.id.mTiLayoutStaffTel)
    TextInputLayout mTiLayoutStaffTel;
    @Bind(R.id.et_code)
    TextInputEditText etCode;
    @Bind(R.id.mTiLayoutCode)
    TextInputLayout mTiLayoutCode;
    @Bind(R.id.mTvSendCode)
    RoundTextView mTvSendCode;
    @Bind(R.id.mTvBack)
    TextView mTvBack;
    @Bind(R.id.mTvNext)
    TextView mTvNext;
    /**
     * After each onSubscribe this list holds only the newest countdown's Disposable, because the
     * list is cleared before adding.
     */
    List<Disposable> disposable = new ArrayList<>();
    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgetpsw1, container, false);
        // Binding must follow inflation, since the views are looked up inside rootView; the fields
        // stay null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops the countdown before unbind nulls mTvSendCode, so a late tick
        // cannot touch a cleared field. On an empty list the size check simply skips the loop.
        if (disposable.size() > 0) {
            for (Disposable d : disposable) {
                d.dispose();
            }
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.mTvBack, R.id.mTvNext, R.id.mTvSendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                // The back button finishes the host only when it is a ForgetPswActivity; under any
                // other host the click does nothing.
                if (context instanceof ForgetPswActivity) {
                    ((ForgetPswActivity) context).finish();
                }
                break;
            case R.id.mTvNext:
                // Fields are checked in screen order, and the first empty one shows its toast and
                // returns, so one click gives at most one message. TextUtils.isEmpty tests the
                // untrimmed text, so a field of only spaces passes here and is sent as an empty
                // string after trim.
                if (TextUtils.isEmpty(etCompanyNo.getText())) {
                    Toast.makeText(getActivity(), "公司编号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etStaffNo.getText())) {
                    Toast.makeText(getActivity(), "员工编号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etStaffTel.getText())) {
                    Toast.makeText(getActivity(), "员工手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The check request goes out with trimmed values read now. onResult rereads the
                // fields when it runs, so the activity receives whatever the fields hold at that
                // moment.
                new ResponseProcess<String>(getActivity()) {
                    @Override
                    public void onResult(String s) throws Exception {
                        // The instanceof test guards the casts; under another host the reply
                        // changes nothing.
                        if (getActivity() instanceof ForgetPswActivity) {
                            ((ForgetPswActivity) getActivity()).companyNo = etCompanyNo.getText().toString().trim();
                            ((ForgetPswActivity) getActivity()).staffNo = etStaffNo.getText().toString().trim();
                            ((ForgetPswActivity) getActivity()).mobile = etStaffTel.getText().toString().trim();
                            ((ForgetPswActivity) getActivity()).code = etCode.getText().toString().trim();
                            ((ForgetPswActivity) getActivity()).toForgetPsw2();
                        }
                    }
                }.processResult(apiManager.findPswCheck(etCompanyNo.getText().toString().trim(), etStaffNo.getText().toString().trim(), etStaffTel.getText().toString().trim(), etCode.getText().toString().trim()));
                break;
            case R.id.mTvSendCode:
                // Only the phone field is needed to request a code; the other fields are not
                // checked on this path.
                if (TextUtils.isEmpty(etStaffTel.getText())) {
                    Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                new ResponseProcess<String>(getActivity()) {
                    @Override
                    public void onResult(String s) throws Exception {
                        Toast.makeText(getActivity(), "验证码已发送", Toast.LENGTH_SHORT).show();
                    }
                }.processResult(apiManager.sendVerifyCode(etStaffTel.getText().toString().trim(), "find_password"));
                // The countdown starts right after the request is issued, without waiting for its
                // reply. interval emits 0, 1, 2 and so on every second, starting at once; take(61)
                // keeps ticks 0 to 60, and map turns them into 60 down to 0. For example, tick 0
                // shows "60S", tick 59 shows "1S" and tick 60 yields 0.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(61)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                return (60 - aLong);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            // Storing the subscription here lets both onDestroyView and the final
                            // tick dispose it.
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable.clear();  //避免列表无限增加
                                disposable.add(d);
                            }

                            @Override
                            public void onNext(Long along) {
                                LogUtil.e("along--->" + along);
                                // Positive values lock the button and show the remaining seconds,
                                // so no second countdown can start from it meanwhile. The last
                                // value, 0, restores the text, colour and clickability and
                                // disposes the subscription, ending it at that tick.
                                if (along > 0) {
                                    mTvSendCode.setText(along + "S");
                                    mTvSendCode.setBackgroundColor(Color.parseColor("#D4D4D4"));
                                    mTvSendCode.setClickable(false);
                                } else {
                                    mTvSendCode.setText("获取验证码");
                                    mTvSendCode.setBackgroundColor(Color.parseColor("#C2DBF7"));
                                    mTvSendCode.setClickable(true);
                                    for (Disposable d : disposable) {//设置不执行
                                        d.dispose();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error is only logged; the button keeps whatever state the
                                // last tick gave it.
                                LogUtil.e("e--->");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            default:
                break;
        }
    }
}
