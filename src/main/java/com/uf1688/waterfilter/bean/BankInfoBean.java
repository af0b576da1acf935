/*
 * A read-only reply with the withdrawable balance in cents and a nested bank card record: bank
 * name, branch address and card number.
 */
package com.uf1688.waterfilter.bean;

/**
 * 可提现余额(分)和银行卡
 */
public class BankInfoBean {

    /**
     * In cents. Arith.deciMal(value, 100) gives yuan.
     */
    private long recover_money;
    private BankInfo bank_info;

    public long getRecover_money() {
        return recover_money;
    }

    public BankInfo getBank_info() {
        return bank_info;
    }

    public static class BankInfo {
        private String bank_name;
        private String bank_address;
        private String card_no;

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_address() {
            return bank_address;
        }

        public String getCard_no() {
            return card_no;
        }
    }
}
