/*
 * Runs the login screen, which offers staff login by company number, staff number and password, or
 * mobile login by SMS code. onCreate binds the views, wires the agreement checkbox and its link,
 * keeps the login button above the soft keyboard, and jumps to HomeActivity when a token is
 * already stored, unless the screen was opened to add an account. onViewClicked serves every bound
 * button: it flips the mode held in type, validates input, and sends requests through apiManager
 * wrapped in ResponseProcess. A staff login stores the token and account list and registers the
 * push alias, while a mobile login hands the returned company list to CompanyChooseActivity.
 */
package com.uf1688.waterfilter.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.RxBus;
import com.uf1688.waterfilter.UF1688Application;
import com.uf1688.waterfilter.bean.AccountChangInfo;
import com.uf1688.waterfilter.bean.LoginInfo;
import com.uf1688.waterfilter.bean.MyCompany;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.uf1688.waterfilter.widget.RoundTextView;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity {


    /**
     * MOBILE and CODE are the only two values type takes; CODE is the staff-code mode the screen
     * starts in.
     */
    private static final String MOBILE = "mobile";
    private static final String CODE = "code";


    @Bind(R.id.et_account)
    TextInputEditText etAccount;
    @Bind(R.id.til_account)
    TextInputLayout tilAccount;
    @Bind(R.id.tiet_code)
    TextInputEditText tietCode;
    @Bind(R.id.til_comcode)
    TextInputLayout tilComcode;
    @Bind(R.id.tiet_psw)
    TextInputEditText tietPsw;
    @Bind(R.id.til_psw)
    TextInputLayout tilPsw;
    @Bind(R.id.mTvLogin)
    RoundTextView mTvLogin;
    @Bind(R.id.mTvForgetPsw)
    TextView mTvForgetPsw;
    @Bind(R.id.mTvRegiste)
    TextView mTvRegiste;
    @Bind(R.id.mLayoutSwitch)
    LinearLayout mLayoutSwitch;
    @Bind(R.id.mTvSwitch)
    TextView mTvSwitch;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.mLayoutCode)
    ConstraintLayout mLayoutCode;
    @Bind(R.id.et_mobile)
    TextInputEditText etMobile;
    @Bind(R.id.til_mobile)
    TextInputLayout tilMobile;
    @Bind(R.id.tiet_yzcode)
    TextInputEditText tietYzcode;
    @Bind(R.id.til_yzcode)
    TextInputLayout tilYzcode;
    @Bind(R.id.mTvSendCode)
    RoundTextView mTvSendCode;
    @Bind(R.id.mLayoutMobile)
    ConstraintLayout mLayoutMobile;
    @Bind(R.id.mIvLicense)
    ImageView mIvLicense;
    @Bind(R.id.mTvLicense)
    TextView mTvLicense;
    /**
     * Current login mode: mLayoutSwitch flips it, and the login branch reads it to pick which
     * inputs to check and which request to send. Any value other than MOBILE takes the staff-code
     * path.
     */
    private String type = CODE;
    /**
     * Read from the intent in onCreate; true means the screen was opened to add another account,
     * which skips the stored-token shortcut, sets RESULT_OK and posts an account-change event
     * instead of starting HomeActivity.
     */
    private boolean addnewaccount;
    /**
     * companyNumber, staffNumber and pass hold the trimmed inputs captured when login is pressed
     * and are read only by the staff login request.
     */
    private String companyNumber;
    private String staffNumber;
    private String pass;
    /**
     * Subscription of the running resend countdown, set in onSubscribe and disposed when the count
     * reaches zero or in onDestroy; starting another countdown overwrites it.
     */
    private Disposable disposable;
    /**
     * Starts true, so the agreement counts as accepted until the checkbox is tapped; both login
     * paths stop with a toast while it is false.
     */
    private boolean isAgreed = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the views up in the content just set.
        ButterKnife.bind(this);
        // The first child of the content frame is the layout root, which the keyboard listener
        // below scrolls.
        final View container = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Each tap flips isAgreed and swaps the checkbox image to match, keeping the image and the
        // flag in step.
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

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, WebviewActivity.class)
                        .putExtra("url", "https://api.company.example/license.html")
                        .putExtra("title", "用户协议与隐私政策")
                );
            }
        };
        // The text is 18 characters long and indices 7 to 18 cover the bracketed title at its end,
        // so only that part is clickable and recolored; changing the text means changing both
        // ranges.
        spannableString.setSpan(clickableSpan1, 7, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#ff146ed2")), 7, 18,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan receives taps only with LinkMovementMethod set; without it the span is
        // drawn but does nothing.
        mTvLicense.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLicense.setText(spannableString);
        // Scroll the content up so the login button stays visible above the soft keyboard
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = getWindow().getDecorView().getHeight();
                // heightDiff is the height hidden below the visible frame, mostly the keyboard,
                // and diffH is the space under the login button. For example, with a 2000 px
                // window, a visible bottom of 1200 and a button bottom of 1500, heightDiff is 800,
                // diffH is 500, and the content scrolls up by 300 so the button sits just above
                // the keyboard.
                int heightDiff = screenHeight - rect.bottom;
                int diffH = screenHeight - mTvLogin.getBottom();
                if (heightDiff - diffH > 0) {

                    container.scrollTo(0, heightDiff - diffH);
                } else {
                    // When the keyboard closes or leaves the button uncovered, scrolling back to 0
                    // undoes any earlier offset, since scrollTo sets an absolute position.
                    container.scrollTo(0, 0);
                }

            }
        });
        // The add-account mode returns before the token check, so an already logged-in user can
        // still reach this form.
        addnewaccount = getIntent().getBooleanExtra("addnewaccount", false);
        if (addnewaccount) return;
        // A stored token is treated as an active session: the screen opens HomeActivity and
        // finishes without showing the form.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getSharedStringData(LoginActivity.this, "token"))) {
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            finish();
        }
    }

    @Override
    boolean useEventBus() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        // EVENT_CLOSE_ALL_ACTIVITY closes this screen. Other codes are ignored here.
        if (event.getCode() == Event.EVENT_CLOSE_ALL_ACTIVITY) {
            finish();
        }
    }

    /**
     * Each failed check shows a toast and returns before any request is built, so nothing is sent
     * with missing input.
     */
    @OnClick({R.id.mTvLogin, R.id.mTvForgetPsw, R.id.mTvRegiste, R.id.mLayoutSwitch, R.id.mTvSendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayoutSwitch:
                // The label set on mTvSwitch names the other mode, the one the next tap switches
                // to.
                if (type.equals(CODE)) {
                    mLayoutCode.setVisibility(View.GONE);
                    mLayoutMobile.setVisibility(View.VISIBLE);
                    type = MOBILE;
                    mTvSwitch.setText("员工编码登录");
                } else if (type.equals(MOBILE)) {
                    mLayoutCode.setVisibility(View.VISIBLE);
                    mLayoutMobile.setVisibility(View.GONE);
                    type = CODE;
                    mTvSwitch.setText("手机号登录");
                }
                break;
            case R.id.mTvForgetPsw:
                startActivity(new Intent(LoginActivity.this, ForgetPswActivity.class));
                break;
            case R.id.mTvLogin:
                // The mobile checks run in order phone number, code, agreement, and only the first
                // failure is reported.
                if (type.equals(MOBILE)) {
                    if (TextUtils.isEmpty(etMobile.getText())) {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(tietYzcode.getText())) {
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!isAgreed) {
                        Toast.makeText(LoginActivity.this, "请阅读并同意《用户协议和隐私政策》", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 验证码登录
                    new ResponseProcess<List<MyCompany>>(LoginActivity.this) {
                        @Override
                        public void onResult(List<MyCompany> s) throws Exception {
                            // The cast needs the parsed list to be an ArrayList of Parcelable
                            // items, since the extra is passed as a parcelable array list.
                            startActivity(new Intent(LoginActivity.this, CompanyChooseActivity.class)
                                    .putParcelableArrayListExtra("companies", (ArrayList<? extends Parcelable>) s)
                            );
                        }
                    }.processResult(apiManager.loginMobile(etMobile.getText().toString().trim(), tietYzcode.getText().toString().trim()));
                } else {
                    // Values are trimmed before checking, so input of spaces alone counts as
                    // empty.
                    companyNumber = tietCode.getText().toString().trim();
                    staffNumber = etAccount.getText().toString().trim();
                    pass = tietPsw.getText().toString().trim();
                    if (staffNumber == null || "".equals(staffNumber)) {
                        Toast.makeText(this.context, "请输入员工编号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (companyNumber == null || "".equals(companyNumber)) {
                        Toast.makeText(this.context, "请输入公司编号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (pass == null || "".equals(pass)) {
                        Toast.makeText(this.context, "密码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Length is counted after trimming, so " 12345 " has 5 characters and is
                    // rejected.
                    if (pass.length() < 6) {
                        Toast.makeText(this.context, "密码长度小于6位", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!isAgreed) {
                        Toast.makeText(LoginActivity.this, "请阅读并同意《用户协议和隐私政策》", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // These stored device details are sent with the platform string to logIn; a
                    // missing entry is passed as whatever the preference helper returns.
                    final String VERSION = SharedPreferenceUtil.getSharedStringData(this.context, "version");
                    final String BRAND = SharedPreferenceUtil.getSharedStringData(this.context, "brand");
                    final String MODEL = SharedPreferenceUtil.getSharedStringData(this.context, "model");

                    new ResponseProcess<LoginInfo>(LoginActivity.this) {
                        @Override
                        public void onResult(LoginInfo loginInfo) throws Exception {
                            // In add-account mode the caller gets RESULT_OK, and the push alias of
                            // the current userId is dropped before the new staff id is set below.
                            if (addnewaccount) {
                                setResult(Activity.RESULT_OK);
                                MiPushClient.unsetUserAccount(LoginActivity.this, userId, null);
                            }
                            // This stored token is what lets onCreate skip the form on the next
                            // launch.
                            SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "token", loginInfo.getToken());
                            SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "user_id", loginInfo.getStaff().getId());
                            SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "log_info", new Gson().toJson(loginInfo));

                            //存储账号,如果是多账号,就多次存,方便切换
                            AccountChangInfo accountChangInfo = new AccountChangInfo();
                            accountChangInfo.setName(loginInfo.getStaff().getReal_name());
                            accountChangInfo.setToken(loginInfo.getToken());
                            accountChangInfo.setStaffId(loginInfo.getStaff().getId());
                            accountChangInfo.setCompnanyname(loginInfo.getCompany().getCompany_name());
                            // contains relies on AccountChangInfo equality, and accounts_info is
                            // rewritten only when a new entry is added.
                            if (!UF1688Application.getInstance().accountInfos.contains(accountChangInfo)) {
                                UF1688Application.getInstance().accountInfos.add(accountChangInfo);
                                SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "accounts_info", new Gson().toJson(UF1688Application.getInstance().accountInfos));
                            }
                            //登录成功，重新设置别名，获取推送消息
                            MiPushClient.setUserAccount(LoginActivity.this, loginInfo.getStaff().getId(), null);
                            if (addnewaccount) {
                                // EVENT_CHANGE_ACCOUNT tells other screens that an account was
                                // added. In this mode the home screen is not started again.
                                RxBus.getDefault().post(new Event<>(Event.EVENT_CHANGE_ACCOUNT));
                            } else {
                                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                            }
                            // Finishes in both modes, so the form never stays open after a
                            // successful staff login.
                            finish();
                        }
                    }.processResult(apiManager.logIn(staffNumber, companyNumber, pass, "android", VERSION, BRAND, MODEL));
                }

                break;
            case R.id.mTvRegiste:
                startActivity(new Intent(LoginActivity.this, RegisteActivity.class));
                break;
            case R.id.mTvSendCode:
                // The request and the countdown start together; the countdown does not wait for
                // the request to succeed.
                if (TextUtils.isEmpty(etMobile.getText())) {
                    Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                new ResponseProcess<String>() {
                    @Override
                    public void onResult(String s) throws Exception {
                        Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    }
                }.processResult(apiManager.sendVerifyCode(etMobile.getText().toString().trim(), "login"));
                // interval emits 0, 1, 2 and so on, one per second starting at once; take(61)
                // keeps 0 to 60, and the map turns them into 60 down to 0.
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

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.e("e--->");
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                LogUtil.e("along--->" + aLong);
                                // From 60 to 1 the button reads like 60S, turns grey and ignores
                                // taps; the final 0 restores its label, color and clickability.
                                if (aLong > 0) {
                                    mTvSendCode.setText(aLong + "S");
                                    mTvSendCode.setBackgroundColor(Color.parseColor("#D4D4D4"));
                                    mTvSendCode.setClickable(false);
                                } else {
                                    mTvSendCode.setText("获取验证码");
                                    mTvSendCode.setBackgroundColor(Color.parseColor("#C2DBF7"));
                                    mTvSendCode.setClickable(true);
                                    // 0 is the last value take lets through, so disposing here
                                    // only ends the subscription before take completes it.
                                    if (disposable != null && !disposable.isDisposed())
                                        disposable.dispose();
                                }
                            }

                        });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Ends a running code countdown with the screen.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
