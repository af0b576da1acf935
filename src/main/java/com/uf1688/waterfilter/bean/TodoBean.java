/*
 * Models a to-do item that can be passed between screens as a Parcelable; its state and both
 * timestamps travel with it. The parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.uf1688.waterfilter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 待办事项：state 1 为待办，其余为已完成；时间单位为秒
 */
public class TodoBean implements Parcelable {

    private String id;
    private String content;
    private int state;
    private long create_time;
    private long action_time;

    /**
     * The read order is String, String, int, long, long; any change here must be mirrored in
     * writeToParcel.
     */
    protected TodoBean(Parcel in) {
        id = in.readString();
        content = in.readString();
        // state keeps the raw int, so values other than 1 survive the round trip unchanged.
        state = in.readInt();
        create_time = in.readLong();
        action_time = in.readLong();
    }

    public static final Creator<TodoBean> CREATOR = new Creator<TodoBean>() {
        @Override
        public TodoBean createFromParcel(Parcel in) {
            return new TodoBean(in);
        }

        @Override
        public TodoBean[] newArray(int size) {
            return new TodoBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Timestamps are written as longs, so no precision is lost in the parcel.
        dest.writeString(id);
        dest.writeString(content);
        dest.writeInt(state);
        dest.writeLong(create_time);
        dest.writeLong(action_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getAction_time() {
        return action_time;
    }
}
