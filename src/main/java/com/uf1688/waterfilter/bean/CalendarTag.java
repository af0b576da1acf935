/*
 * Month view data: the dates that have logs, plus chart series. Each series has a title, an
 * overall count in all, and points whose key is a day and whose value is a count.
 */
package com.uf1688.waterfilter.bean;

import java.util.List;

/**
 * 月视图：有日志的日期和折线图数据
 */
public class CalendarTag {

    /**
     * Dates that have log entries, as strings.
     */
    private List<String> work_day;
    private List<LineDateBean> lineDate;

    public List<String> getWork_day() {
        return work_day;
    }

    public List<LineDateBean> getLineDate() {
        return lineDate;
    }

    public static class LineDateBean {
        private String title;
        private int all;
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public int getAll() {
            return all;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String key;//日
            private int value;//数量

            public String getKey() {
                return key;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
