/*
 * A stored login account with name, token, staff id and company name. Equality and hash use only
 * staffId, so lists and sets treat two records with the same staffId as one account.
 */
package com.uf1688.waterfilter.bean;

/**
 * 保存过的登录账号，用于切换账号；同一员工只保存一次
 */
public class AccountChangInfo {

    private String name;
    private String token;
    private String staffId;
    private String compnanyname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getCompnanyname() {
        return compnanyname;
    }

    public void setCompnanyname(String compnanyname) {
        this.compnanyname = compnanyname;
    }

    @Override
    public boolean equals(Object o) {
        // Name, token and company are ignored, so contains() finds a saved account even after its
        // token changes.
        return o instanceof AccountChangInfo && staffId != null && staffId.equals(((AccountChangInfo) o).staffId);
    }

    @Override
    public int hashCode() {
        return staffId == null ? 0 : staffId.hashCode();
    }
}
