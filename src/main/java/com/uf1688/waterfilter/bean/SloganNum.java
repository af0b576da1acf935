/*
 * Two int counts from getSloganNum, company_slogan_num and my_slogan_num; being primitives, either
 * reads 0 when never set.
 */
package com.uf1688.waterfilter.bean;

public class SloganNum {

    private int company_slogan_num;
    private int my_slogan_num;

    public int getCompany_slogan_num() {
        return company_slogan_num;
    }

    public void setCompany_slogan_num(int company_slogan_num) {
        this.company_slogan_num = company_slogan_num;
    }

    public int getMy_slogan_num() {
        return my_slogan_num;
    }

    public void setMy_slogan_num(int my_slogan_num) {
        this.my_slogan_num = my_slogan_num;
    }
}
