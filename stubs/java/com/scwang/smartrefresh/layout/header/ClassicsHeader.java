// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_UPDATE = "上次更新";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        title.setText(REFRESH_HEADER_PULLING);
    }

    /**
     * Only the pulling and refreshing texts show here, while the real header also shows release,
     * finish and failed, plus an update-time line.
     */
    @Override
    protected String textFor(RefreshState state) {
        return state == RefreshState.Refreshing ? REFRESH_HEADER_REFRESHING : REFRESH_HEADER_PULLING;
    }

    public ClassicsHeader setTextSizeTime(float size) {
        return this;
    }
}
