// Stand-in for the haibin CalendarView library (com.haibin.calendarview), which no registry here serves.
package com.haibin.calendarview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month of days in rows of seven, Sunday first. Days with a scheme are marked with its colour,
 * the selected day is framed. A tap selects a day, a horizontal fling or the month list of
 * showYearSelectLayout moves to another month.
 */
public class CalendarView extends LinearLayout {
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarLongClickListener longClickListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private final GestureDetector flingDetector;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        selected = day(curYear, curMonth, curDay);
        shownYear = curYear;
        shownMonth = curMonth;
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                int month = shownYear * 12 + shownMonth - 1 + (velocityX < 0 ? 1 : -1);
                moveToMonth(month / 12, month % 12 + 1);
                return true;
            }
        });
        showMonth();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void showMonth() {
        removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        float density = getResources().getDisplayMetrics().density;
        for (int row = 0; row * 7 < offset + days; row++) {
            LinearLayout week = new LinearLayout(getContext());
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
            for (int column = 0; column < 7; column++) {
                int number = row * 7 + column - offset + 1;
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                week.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                if (number < 1 || number > days) continue;
                Calendar calendar = day(shownYear, shownMonth, number);
                cell.setText(String.valueOf(number));
                cell.setTag(calendar);
                Calendar scheme = schemes.get(calendar.toString());
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(scheme != null ? (scheme.getSchemeColor() & 0x00FFFFFF) | 0x55000000 : 0);
                if (calendar.equals(selected)) mark.setStroke((int) (2 * density), 0xFF146ED2);
                cell.setBackground(mark);
                cell.setOnClickListener(v -> {
                    if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
                        interceptListener.onCalendarInterceptClick(calendar, true);
                    } else {
                        select(calendar, true);
                    }
                });
                cell.setOnLongClickListener(v -> {
                    if (longClickListener != null) longClickListener.onCalendarLongClick(calendar);
                    return longClickListener != null;
                });
            }
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        showMonth();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    private void moveToMonth(int year, int month) {
        int oldYear = shownYear;
        shownYear = year;
        shownMonth = month;
        select(day(year, month, 1), false);
        if (yearChangeListener != null && year != oldYear) yearChangeListener.onYearChange(year);
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        flingDetector.onTouchEvent(event);
        return false;
    }

    /** Shows the given day, moving to its month first when another month is shown. */
    public void scrollToCalendar(int year, int month, int day) {
        boolean otherMonth = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        select(day(year, month, day), false);
        if (otherMonth && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    /** Lists the months of the given year; picking one moves there. */
    public void showYearSelectLayout(int year) {
        // A dialog of twelve months stands in for the real view's in-place year and month picker.
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) months[i] = year + "年" + (i + 1) + "月";
        new AlertDialog.Builder(getContext())
                .setItems(months, (dialog, which) -> moveToMonth(year, which + 1))
                .show();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        showMonth();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /**
     * preventLongPressedSelect is ignored and a long press never selects a day here, while the
     * real view also selects the pressed day unless this flag is set.
     */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelect) {
        longClickListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /**
     * Keeps nothing, because there is no week view here, so no week change is ever reported,
     * unlike the real view.
     */
    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
    }

    /**
     * Keeps nothing, whereas the real view reports each switch between its month and week views.
     */
    public void setOnViewChangeListener(OnViewChangeListener listener) {
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called here because this stub has no date range; the real view calls it for a tap
         * outside its set range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        /**
         * Likewise never called here, with no range to fall outside.
         */
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
