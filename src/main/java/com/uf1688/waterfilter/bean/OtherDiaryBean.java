/*
 * Read-only log entry: staff_id and staff_name identify the author, content holds the text, and
 * day is kept as a String, not parsed.
 */
package com.uf1688.waterfilter.bean;

/**
 * 团队成员汇报给我的日志
 */
public class OtherDiaryBean {

    private String staff_id;
    private String staff_name;
    private String content;
    private String day;

    public String getStaff_id() {
        return staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public String getContent() {
        return content;
    }

    public String getDay() {
        return day;
    }
}
