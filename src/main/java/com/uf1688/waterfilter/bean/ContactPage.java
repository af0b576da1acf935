/*
 * Carries the getFriendList result: a list of ContactBean rows plus an organize_url string, each
 * stored and returned as given with no copying or null checks.
 */
package com.uf1688.waterfilter.bean;

import java.util.List;

public class ContactPage {
    private String organize_url;
    private List<ContactBean> row;


    public List<ContactBean> getRow() {
        return row;
    }

    public void setRow(List<ContactBean> row) {
        this.row = row;
    }

    public void setOrganize_url(String organize_url) {
        this.organize_url = organize_url;
    }

    public String getOrganize_url() {
        return organize_url;
    }
}
