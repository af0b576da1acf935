/*
 * A banner record pairing an image address with the link opened on tap.
 */
package com.uf1688.waterfilter.bean;

/**
 * 工作台轮播图
 */
public class BannerBean {

    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
