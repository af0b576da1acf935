/*
 * Static helpers that compare calendars by year, month and day only, find the first or last second
 * of a calendar's day in epoch seconds, and format dates as zero-padded text.
 */
package com.uf1688.mylibrary.util;

import java.util.Calendar;

public class CalendarUtil {

    // 判断是否同一天
    public static boolean isSameDay(Calendar calDateA,Calendar calDateB){
        // Time of day is ignored, and each calendar's fields are read in its own time zone.
        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH)
                && calDateA.get(Calendar.DAY_OF_MONTH) == calDateB.get(Calendar.DAY_OF_MONTH);
    }

    // 判断A日期是否在B日期（之前）， 最小單位是天
    public static boolean beforeInDayUnit(Calendar calDateA,Calendar calDateB){
        // The earliest field that differs decides: month 11 of one year against month 0 of the
        // next returns true at the year check, before months are compared.
        if (calDateA.get(Calendar.YEAR) != calDateB.get(Calendar.YEAR)) {
            return calDateA.get(Calendar.YEAR) < calDateB.get(Calendar.YEAR);
        }
        if (calDateA.get(Calendar.MONTH) != calDateB.get(Calendar.MONTH)) {
            return calDateA.get(Calendar.MONTH) < calDateB.get(Calendar.MONTH);
        }
        return calDateA.get(Calendar.DAY_OF_MONTH) < calDateB.get(Calendar.DAY_OF_MONTH);
    }

    // 獲取選定日零點時間 秒
    public static long getDayStartSecond(Calendar calendar){
        // The caller's calendar is changed in place. This set overload leaves the millisecond
        // field as it was, so dividing by 1000 truncates those leftover milliseconds for times
        // after the epoch.
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),0,0,0);
        return calendar.getTimeInMillis()/1000;
    }

    // 獲取選定日二十三點五十九分五十九秒時間 秒
    public static long getDayEndSecond(Calendar calendar){
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),23,59,59);
        return calendar.getTimeInMillis()/1000;
    }

    public static String caleandarToYMD(Calendar calendar){
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the month as people number it.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String strmonth;
        String strday;

        // Pads to two digits, so month 3 gives "03" and the result reads like 2024-03-07 for day
        // 7.
        if(month < 10){
            strmonth = "0" + month;
        }
        else{
            strmonth = month + "";
        }

        if(day < 10){
            strday = "0" + day;
        }
        else{
            strday = day + "";
        }

        return year + "-" + strmonth + "-" +strday;
    }

    public static String preZero(int x){
        return x < 10 ?  "0" + x : "" + x;
    }
}
