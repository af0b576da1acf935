/*
 * Mutable pair of name and title; both have setters, so a category can be built in code as well as
 * filled from data.
 */
package com.uf1688.waterfilter.bean;

/**
 * 工作通知分类
 */
public class NotifyCate {

    private String name;
    private String title;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
