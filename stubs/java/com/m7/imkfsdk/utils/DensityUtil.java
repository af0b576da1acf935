// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk), which no registry here serves.
package com.m7.imkfsdk.utils;

import android.content.res.Resources;

public final class DensityUtil {
    private DensityUtil() {
    }

    /** Density-independent pixels to pixels at the system's density, rounded. */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
