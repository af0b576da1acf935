/*
 * Reward totals returned by getRewardSum for one company_id: three long amounts, all, direct and
 * indirect, each stored as given; this class computes no sum between them, so they stay
 * independent.
 */
package com.uf1688.waterfilter.bean;

public class RewardSumBean {

    private long all_reword;
    private long direct_reword;
    private long indirect_reword;

    public long getAll_reword() {
        return all_reword;
    }

    public void setAll_reword(long all_reword) {
        this.all_reword = all_reword;
    }

    public long getDirect_reword() {
        return direct_reword;
    }

    public void setDirect_reword(long direct_reword) {
        this.direct_reword = direct_reword;
    }

    public long getIndirect_reword() {
        return indirect_reword;
    }

    public void setIndirect_reword(long indirect_reword) {
        this.indirect_reword = indirect_reword;
    }
}
