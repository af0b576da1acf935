/*
 * Runs the second registration step: it collects a mobile number, an SMS code and a password typed
 * twice, and hands them to the host activity. inflaterRootView inflates and binds the layout, and
 * one click handler serves the back, next and send-code views. Sending a code fires the request
 * and starts a 60-second countdown on the send button; its subscription is kept in disposable so
 * that both the countdown's last tick and onDestroyView can end it. Next checks that every field
 * is filled and that the passwords match before writing the values into RegisteActivity and
 * calling its registeToHome.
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

import java.util.concurrent.TimeUnit;

public class RegisteFragment2 extends BaseFragment {

    /**
     * Holds the countdown subscription set in onSubscribe; a new send overwrites it.
     */
    private Disposable disposable;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.textView6)
    TextView textView6;
    @Bind(R.id.et_mobile)
    TextInputEditText etMobile;
    @Bind(R.id.til_mobile)
    TextInputLayout tilMobile;
    @Bind(R.id.tiet_yzcode)
    TextInputEditText tietYzcode;
    @Bind(R.id.til_yzcode)
    TextInputLayout tilYzcode;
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
    @Bind(R.id.mTvSendCode)
    RoundTextView mTvSendCode;

    /**
     * Binding must happen here, after inflation, because the click handler and the countdown both
     * read the bound fields.
     */
    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_registe2,container,false);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound views are null, so a countdown started earlier is ended too.
        ButterKnife.unbind(this);
        if (disposable != null) disposable.dispose();
    }

    @OnClick({R.id.mTvBack, R.id.mTvNext, R.id.mTvSendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvSendCode:
                // Only emptiness is checked; whitespace counts as input, though the number is
                // trimmed when it is sent.
                if (TextUtils.isEmpty(etMobile.getText())) {
                    Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The toast shows only when ResponseProcess delivers a result; the request's
                // purpose is passed as "register".
                new ResponseProcess<String>(getActivity()) {
                    @Override
                    public void onResult(String s) throws Exception {
                        Toast.makeText(RegisteFragment2.this.getActivity(),"验证码已发送", Toast.LENGTH_SHORT).show();
                    }
                }.processResult(apiManager.sendVerifyCode(etMobile.getText().toString().trim(),"register"));
                // The request is sent and the countdown starts straight away; the countdown does
                // not wait for the request's result.
                // interval emits 0,1,2,… with the first tick at once. take(61) and 60 - n turn
                // that into 60 down to 0, one per second, so the button shows 60S…1S and then
                // resets at 0.
                Observable.interval(0,1,TimeUnit.SECONDS)
                        .take(61)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                return 60 - aLong ;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Keeping the subscription lets the zero tick and onDestroyView
                                // stop it.
                                disposable = d ;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                LogUtil.e("along--->" + aLong);
                                if (aLong > 0){
                                    // The countdown outlives the view: after unbind the field is
                                    // null, so ticks are skipped rather than touching a missing
                                    // view.
                                    if (mTvSendCode == null){
                                        return;
                                    }
                                    mTvSendCode.setText(aLong+"S");
                                    // While counting, the button is grey and not clickable, which
                                    // stops a second send until the count reaches 0.
                                    mTvSendCode.setBackgroundColor(Color.parseColor("#D4D4D4"));
                                    mTvSendCode.setClickable(false);
                                }else{
                                    if (mTvSendCode!=null){
                                        mTvSendCode.setText("获取验证码");
                                        mTvSendCode.setBackgroundColor(Color.parseColor("#C2DBF7"));
                                        mTvSendCode.setClickable(true);
                                    }
                                    // At 0 the subscription is disposed; take(61) would end the
                                    // stream at this tick anyway, so this only releases it early.
                                    if (disposable!=null && !disposable.isDisposed()){
                                        disposable.dispose();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged, and the button keeps whatever state the
                                // last tick gave it.
                                LogUtil.e("e--->");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                break;
            case R.id.mTvNext:
                // Checks run in field order and stop at the first empty one, so only one toast
                // shows per click.
                if (TextUtils.isEmpty(etMobile.getText())){
                    Toast.makeText(getActivity(),"请输入手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tietYzcode.getText())){
                    Toast.makeText(getActivity(),"请输入验证码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tietPsw.getText())){
                    Toast.makeText(getActivity(),"请输入密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tietPswreview.getText())){
                    Toast.makeText(getActivity(),"请确认密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // TextUtils.equals compares the two fields' text character by character and
                // untrimmed, while the password stored below is trimmed.
                if (!TextUtils.equals(tietPsw.getText(), tietPswreview.getText())){
                    Toast.makeText(context, "输入的密码两次不一致", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Nothing is saved or sent unless context is a RegisteActivity; its mobile,
                // sms_code and password fields are filled before registeToHome so that call can
                // read them.
                if (context instanceof RegisteActivity){
                    ((RegisteActivity) context).mobile = etMobile.getText().toString().trim(); //手机号
                    ((RegisteActivity) context).sms_code = tietYzcode.getText().toString().trim(); //验证码
                    ((RegisteActivity) context).password = tietPsw.getText().toString().trim(); //密码
                    ((RegisteActivity) context).registeToHome();
                }
                break;
            case R.id.mTvBack:
                // Back likewise relies on the host being a RegisteActivity and otherwise does
                // nothing.
                if (context instanceof RegisteActivity){
                    ((RegisteActivity) context).toRegiste1();
                }
                break;
            default:
                break;
        }
    }

}
