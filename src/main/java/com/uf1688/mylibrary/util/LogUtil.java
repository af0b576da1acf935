/*
 * Writes error-level log messages under one fixed tag.
 */
package com.uf1688.mylibrary.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "uf1688";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
