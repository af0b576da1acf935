/*
 * Generic event pairing an int code with an optional payload of type T; the one-argument
 * constructor delegates with null data, so getData returns null for code-only events such as
 * EVENT_CLOSE_ALL_ACTIVITY.
 */
package com.uf1688.waterfilter.event;

public class Event<T> {
    //切换账号事件
    public static final int EVENT_CHANGE_ACCOUNT = 10002;
    //关闭所有界面事件
    public static final int EVENT_CLOSE_ALL_ACTIVITY = 10001;
    //日历选择事件
    public static final int EVENT_CALENDAR_SELECT = 10003;
    //支付成功事件
    public static final int EVENT_CHARGESUCCESS = 10005;
    //刷新UI事件
    public static final int EVENT_REFRESHUI = 10004;




    private T data;
    private int eventCode = -1;

    public Event(int code, T data) {
        this.eventCode = code;
        this.data = data;
    }

    public Event(int code) {
        this(code, null);
    }


    public int getCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }

}
