/*
 * A withdrawal record with creation date, amount in cents, and a numeric status not interpreted
 * here.
 */
package com.uf1688.waterfilter.bean;

/**
 * 提现记录，金额单位为分
 */
public class DepositRecord {

    private String create_date;
    private long money;
    private int status;

    public String getCreate_date() {
        return create_date;
    }

    public long getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }
}
