/*
 * Models one work notification with title, content, creation time and optional key/value params;
 * need_jump and jump_to describe where tapping it leads, and is_read can be changed locally
 * through its setter.
 */
package com.uf1688.waterfilter.bean;

import java.util.List;

/**
 * 工作通知
 */
public class NotificationBean {

    private String id;
    private String title;
    private String content;
    private long create_time;
    /**
     * Extra key/value pairs, each a ParamsBean holding a string key and a string value.
     */
    private List<ParamsBean> params;
    private int need_jump;
    private String jump_to;
    private int is_read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public List<ParamsBean> getParams() {
        return params;
    }

    public int getNeed_jump() {
        return need_jump;
    }

    public String getJump_to() {
        return jump_to;
    }

    public int getIs_read() {
        return is_read;
    }

    /**
     * The only setter here, so a notice can be marked read in memory without creating a new
     * object.
     */
    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public static class ParamsBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
