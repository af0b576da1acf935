/*
 * One reward record row, paged by getRewardRecordList inside a PageList; money is a long that
 * reads 0 when unset, and create_date stays an unparsed String.
 */
package com.uf1688.waterfilter.bean;

public class InviteRewardBean {

    private String create_date;
    private long money;
    private String clazz;

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }
}
