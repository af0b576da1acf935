/*
 * Holds one day's log as returned by ApiManager.getDailyLog: the log text, a reception count,
 * per-type counts as key/value pairs, and the ContactBean list it is reported to. Getters and
 * setters pass values through unchanged.
 */
package com.uf1688.waterfilter.bean;

import java.util.List;

/**
 * <pre>
 *     desc   :日志
 * </pre>
 */
public class DiaryBean {
    private String log;
    private int reception_num;
    private List<DiaryClientBean> counts;
    private List<ContactBean> report_to;

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public int getReception_num() {
        return reception_num;
    }

    public void setReception_num(int reception_num) {
        this.reception_num = reception_num;
    }

    public List<DiaryClientBean> getCounts() {
        return counts;
    }

    public void setCounts(List<DiaryClientBean> counts) {
        this.counts = counts;
    }

    public void setReport_to(List<ContactBean> report_to) {
        this.report_to = report_to;
    }

    public List<ContactBean> getReport_to() {
        return report_to;
    }


    /**
     * Not static, so each instance is tied to an enclosing DiaryBean; creating one outside the
     * class needs an outer instance, as in diary.new DiaryClientBean().
     */
    public class DiaryClientBean {

        private String key;//类型
        private int value;//数量

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
