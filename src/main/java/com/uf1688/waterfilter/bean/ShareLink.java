package com.uf1688.waterfilter.bean;

/**
 * 邀请注册的分享链接
 */
public class ShareLink {

    private String url;

    public String getUrl() {
        return url;
    }
}
