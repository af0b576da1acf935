// Stand-in for ycstatusbarlib (cn.ycbjie.ycstatusbarlib), which no registry here serves.
package cn.ycbjie.ycstatusbarlib;

import android.app.Activity;
import android.view.View;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Dark status bar icons, for a light page. */
    public static void StatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
