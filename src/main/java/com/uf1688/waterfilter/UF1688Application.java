/*
 * An Application subclass that keeps a static reference to itself and restores the saved account
 * list from JSON in preferences. It then registers for push messages and calls Beta.init with the
 * debug flag.
 */
package com.uf1688.waterfilter;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.beta.Beta;
import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.waterfilter.bean.AccountChangInfo;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

public class UF1688Application extends Application {
    private static final String MIPUSH_APP_ID = "2882303761517000000";
    private static final String MIPUSH_APP_KEY = "5601700000000";

    /**
     * Set in onCreate. getInstance returns null before then.
     */
    private static UF1688Application instance;

    /**
     * 登录过的账号，登录界面每加一个就整体存回 accounts_info
     */
    public List<AccountChangInfo> accountInfos = new ArrayList<>();

    public static UF1688Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // An empty string means nothing was saved, so the empty list from the field initialiser is
        // kept.
        String accounts = SharedPreferenceUtil.getSharedStringData(this, "accounts_info");
        if (!TextUtils.isEmpty(accounts)) {
            // TypeToken keeps the generic element type, so Gson builds AccountChangInfo objects.
            accountInfos = new Gson().fromJson(accounts, new TypeToken<List<AccountChangInfo>>() {
            }.getType());
        }
        MiPushClient.registerPush(this, MIPUSH_APP_ID, MIPUSH_APP_KEY);
        Beta.init(this, BuildConfig.DEBUG);
    }
}
