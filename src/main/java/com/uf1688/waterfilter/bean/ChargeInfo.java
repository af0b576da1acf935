/*
 * Holds the company and staff details that ApiManager.getChargeInfo returns inside its
 * BaseResponse, with a nested ChargeInfoBean for the charge details. It is a plain mutable holder:
 * each getter returns the field as stored and each setter stores its argument unchanged, with no
 * checks, defaults or derived values.
 */
package com.uf1688.waterfilter.bean;

public class ChargeInfo {

    private String company_name;
    private String staff_name;
    private String staff_no;
    private String id;
    private String company_no;
    private String company_type;
    /**
     * An int here, while the nested ChargeInfoBean keeps its own expire_time as a String; the two
     * are separate fields and nothing in this class converts between them.
     */
    private int expire_time;
    /**
     * A primitive int, so it reads 0 when never set, and a 0 here can't be told apart from a value
     * that was never assigned.
     */
    private int max_staff_num;
    private ChargeInfoBean charge_info;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getStaff_no() {
        return staff_no;
    }

    public void setStaff_no(String staff_no) {
        this.staff_no = staff_no;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_no() {
        return company_no;
    }

    public void setCompany_no(String company_no) {
        this.company_no = company_no;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public int getMax_staff_num() {
        return max_staff_num;
    }

    public void setMax_staff_num(int max_staff_num) {
        this.max_staff_num = max_staff_num;
    }

    public ChargeInfoBean getCharge_info() {
        return charge_info;
    }

    public void setCharge_info(ChargeInfoBean charge_info) {
        this.charge_info = charge_info;
    }

    /**
     * Static, so it can be created without a ChargeInfo instance; an outer ChargeInfo keeps
     * charge_info null until setCharge_info is called.
     */
    public static class ChargeInfoBean {

        private String expire_time;
        private String current_type;
        private String staff_nums;
        private String url;

        public String getCurrent_type() {
            return current_type;
        }

        public void setCurrent_type(String current_type) {
            this.current_type = current_type;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getStaff_nums() {
            return staff_nums;
        }

        public void setStaff_nums(String staff_nums) {
            this.staff_nums = staff_nums;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
