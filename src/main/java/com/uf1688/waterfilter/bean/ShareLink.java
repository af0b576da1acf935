/*
 * Read-only pair of strings, url and img, with getters and no setters.
 */
package com.uf1688.waterfilter.bean;

/**
 * 邀请注册的分享链接和海报
 */
public class ShareLink {

    private String url;
    private String img;

    public String getUrl() {
        return url;
    }

    /**
     * 邀请海报图片
     */
    public String getImg() {
        return img;
    }
}
