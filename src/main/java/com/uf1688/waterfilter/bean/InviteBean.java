/*
 * No constructor or setter assigns company_id, name or oof, so an instance made with new keeps
 * null and 0.
 */
package com.uf1688.waterfilter.bean;

/**
 * 合作伙伴(邀请的公司)及返利金额(分)
 */
public class InviteBean {

    private String company_id;
    private String name;
    private long oof;

    public String getCompany_id() {
        return company_id;
    }

    public String getName() {
        return name;
    }

    public long getOof() {
        return oof;
    }
}
