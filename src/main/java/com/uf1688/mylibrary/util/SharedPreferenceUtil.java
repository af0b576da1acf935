/*
 * Reads and writes string values in one private SharedPreferences file named FILE_NAME, looked up
 * on each call.
 */
package com.uf1688.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的偏好设置，保存在同一个文件里
 */
public class SharedPreferenceUtil {
    public static final String FILE_NAME = "uf1688";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回空字符串
     */
    public static String getSharedStringData(Context context, String key) {
        return getSharedStringData(context, key, "");
    }

    public static String getSharedStringData(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read straight after sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }
}
