/*
 * Holds the token together with nested staff and company records; BaseActivity rebuilds the whole
 * object with Gson from the saved "log_info" string and derives its role flags from the staff
 * record.
 */
package com.uf1688.waterfilter.bean;

/**
 * 登录信息：token、员工和公司
 */
public class LoginInfo {

    private String token;
    private StaffBean staff;
    private CompanyBean company;

    public String getToken() {
        return token;
    }

    public StaffBean getStaff() {
        return staff;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public static class StaffBean {
        private String id;
        private String real_name;
        private String staff_no;
        /**
         * An int flag: BaseActivity treats the staff member as admin only when it equals 1.
         */
        private int is_admin;
        /**
         * Same rule as is_admin: only the value 1 makes BaseActivity set isCreator.
         */
        private int is_creator;

        public String getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getStaff_no() {
            return staff_no;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public int getIs_creator() {
            return is_creator;
        }
    }

    public static class CompanyBean {
        private String company_name;
        private String company_no;
        private String company_type;

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_no() {
            return company_no;
        }

        public String getCompany_type() {
            return company_type;
        }

        /**
         * The only setter in this file, so company_type is the one login value that can be changed
         * in memory after loading.
         */
        public void setCompany_type(String company_type) {
            this.company_type = company_type;
        }
    }
}
