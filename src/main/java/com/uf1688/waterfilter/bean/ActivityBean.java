/*
 * A read-only holder for an activity message's send time and cover image address.
 */
package com.uf1688.waterfilter.bean;

/**
 * 活动消息
 */
public class ActivityBean {

    private long send_time;
    private String cover_url;

    public long getSend_time() {
        return send_time;
    }

    public String getCover_url() {
        return cover_url;
    }
}
