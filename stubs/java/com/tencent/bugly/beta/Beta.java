// Stand-in for Tencent Bugly Beta (com.tencent.bugly.beta), an update service that is not rebuilt
// here: it never knows a newer version, so it says this one is the newest.
package com.tencent.bugly.beta;

import android.content.Context;
import android.widget.Toast;

public final class Beta {
    private static Context appContext;

    private Beta() {
    }

    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext();
    }

    /** The newer version on offer; there is none. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    public static void checkUpgrade() {
        if (appContext != null) Toast.makeText(appContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
    }
}
