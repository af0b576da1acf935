/*
 * Generic page of results for the paged ApiManager calls: row holds the items of type T, total a
 * count and total_money a long sum, all passed through unchanged.
 */
package com.uf1688.waterfilter.bean;

import java.util.List;

public class PageList<T> {
    private int total;
    private List<T> row;
    private long total_money;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRow(List<T> row) {
        this.row = row;
    }

    public List<T> getRow() {
        return row;
    }

    public void setTotal_money(long total_money) {
        this.total_money = total_money;
    }

    public long getTotal_money() {
        return total_money;
    }
}
