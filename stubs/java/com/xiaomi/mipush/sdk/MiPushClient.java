// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service that is not rebuilt here: it
// only keeps the app's registration and the user accounts (aliases) set on this device.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MiPushClient {
    private static final Set<String> ACCOUNTS = new LinkedHashSet<>();
    private static String registeredAppId;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        registeredAppId = appId;
    }

    public static synchronized void setUserAccount(Context context, String userAccount, String category) {
        ACCOUNTS.add(userAccount);
    }

    public static synchronized void unsetUserAccount(Context context, String userAccount, String category) {
        ACCOUNTS.remove(userAccount);
    }

    public static synchronized List<String> getAllUserAccount(Context context) {
        return new ArrayList<>(ACCOUNTS);
    }
}
