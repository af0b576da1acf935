/*
 * Runs a two-step sign-up in which two fragments share one container and are switched by hiding
 * and showing instead of replacing. Step 1 fills companyName and companyCode after a uniqueness
 * check, then calls toRegiste2. registeToHome sends the five public fields, plus the version,
 * brand and model read from shared preferences, to the register call. On a LoginInfo result it
 * stores the session, records the account, rebinds the push account and opens HomeActivity.
 */
package com.uf1688.waterfilter.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.RxBus;
import com.uf1688.waterfilter.UF1688Application;
import com.uf1688.waterfilter.bean.AccountChangInfo;
import com.uf1688.waterfilter.bean.LoginInfo;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Field;

public class RegisteActivity extends BaseActivity {
    private RegisteFragment1 registeFragment1;
    private RegisteFragment2 registeFragment2;

    private FragmentManager fm;
    /**
     * These fields are public so the step fragments can write them, and registeToHome passes all
     * five to register as they stand when it runs.
     */
    public String companyName;
    public String companyCode;
    public String mobile;
    public String sms_code;
    public String password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 24 and later this writes the DecorView's semi-transparent status bar colour field
        // through reflection. Any exception is swallowed, so where that field is absent the
        // default colour stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                @SuppressLint("PrivateApi")
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }
        setContentView(R.layout.activity_registe);
        registeFragment1 = new RegisteFragment1();
        registeFragment2 = new RegisteFragment2();
        fm = getSupportFragmentManager();
        // After a recreation the restored steps are removed first, so the container holds only
        // the two steps added below and the flow starts again at step 1.
        if (savedInstanceState != null) {
            FragmentTransaction drop = fm.beginTransaction();
            for (Fragment restored : fm.getFragments()) drop.remove(restored);
            drop.commit();
        }
        // Both steps are added up front so that switching hides views without destroying them.
        // Step 2 is then hidden and step 1 shown, and these separate commits run in the order they
        // were made.
        fm.beginTransaction().add(R.id.container, registeFragment1).commit();
        fm.beginTransaction().add(R.id.container, registeFragment2).commit();
        fm.beginTransaction().hide(registeFragment2).commit();
        fm.beginTransaction().show(registeFragment1).commit();
    }

    /**
     * Step 1 calls this after its uniqueness check returns. Neither step is destroyed, so
     * toRegiste1 later finds step 1 with its input as it was left.
     */
    public void toRegiste2() {
        fm.beginTransaction().hide(registeFragment1).commit();
        fm.beginTransaction().show(registeFragment2).commit();
    }

    public void toRegiste1() {
        fm.beginTransaction().hide(registeFragment2).commit();
        fm.beginTransaction().show(registeFragment1).commit();
    }

    @Override
    public void onBackPressed() {
        // commit() only schedules the transactions, so after toRegiste1 the second check still
        // sees step 1 hidden. One press therefore moves back a single step, and a press on step 1
        // closes the activity.
        if (registeFragment2.isVisible()) {
            toRegiste1();
        }
        if (registeFragment1.isVisible()) {
            finish();
        }
    }

    public void registeToHome() {
        String VERSION = SharedPreferenceUtil.getSharedStringData(this.context, "version");
        String BRAND = SharedPreferenceUtil.getSharedStringData(this.context, "brand");
        String MODEL = SharedPreferenceUtil.getSharedStringData(this.context, "model");
        // The result handler stores the token, user_id and the whole LoginInfo as JSON. It adds
        // the account to the application's list only if contains finds no equal entry, so a repeat
        // sign-up does not save a duplicate.
        new ResponseProcess<LoginInfo>(this) {
            @Override
            public void onResult(LoginInfo loginInfo) throws Exception {
                // The push account for userId is unset when userId is non-empty, before the new
                // staff id is bound near the end of this callback.
                if (!TextUtils.isEmpty(userId)) {
                    MiPushClient.unsetUserAccount(RegisteActivity.this, userId, null);
                }
                SharedPreferenceUtil.setSharedStringData(RegisteActivity.this, "token", loginInfo.getToken());
                SharedPreferenceUtil.setSharedStringData(RegisteActivity.this, "user_id", loginInfo.getStaff().getId());
                SharedPreferenceUtil.setSharedStringData(RegisteActivity.this, "log_info", new Gson().toJson(loginInfo));

                AccountChangInfo accountChangInfo = new AccountChangInfo();
                accountChangInfo.setName(loginInfo.getStaff().getReal_name());
                accountChangInfo.setToken(loginInfo.getToken());
                accountChangInfo.setStaffId(loginInfo.getStaff().getId());
                accountChangInfo.setCompnanyname(loginInfo.getCompany().getCompany_name());
                if (!UF1688Application.getInstance().accountInfos.contains(accountChangInfo)) {
                    UF1688Application.getInstance().accountInfos.add(accountChangInfo);
                    SharedPreferenceUtil.setSharedStringData(RegisteActivity.this,
                            "accounts_info", new Gson().toJson(UF1688Application.getInstance().accountInfos));
                }
                MiPushClient.setUserAccount(RegisteActivity.this, loginInfo.getStaff().getId(), null);
                startActivity(new Intent(RegisteActivity.this, HomeActivity.class));
                RxBus.getDefault().post(new Event<>(Event.EVENT_CLOSE_ALL_ACTIVITY));
                finish();
            }
        }.processResult(apiManager.register(companyName,companyCode,mobile, sms_code,password,"android",VERSION,
                        BRAND,MODEL)
        );
    }
}
