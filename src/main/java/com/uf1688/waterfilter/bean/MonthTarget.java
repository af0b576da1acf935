/*
 * Read-only pair of long amounts, sell_money and target, with no setters.
 */
package com.uf1688.waterfilter.bean;

/**
 * 销售额与目标，单位为分
 */
public class MonthTarget {

    private long sell_money;
    private long target;

    public long getSell_money() {
        return sell_money;
    }

    public long getTarget() {
        return target;
    }
}
