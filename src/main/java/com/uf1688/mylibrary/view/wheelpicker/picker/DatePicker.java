/*
 * A year-and-month picker built on WheelPicker. makeContent creates year and month NumberPicker
 * wheels from the stored range and selection, and onSubmit reads them back when OK is tapped. By
 * default the range is 2000 to the current year, with the current year and month selected. Setters
 * only take effect if called before show(), which builds the wheels from the fields. Only
 * YEAR_MONTH mode reports a result.
 */
package com.uf1688.mylibrary.view.wheelpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 日期选择器，mode 为 YEAR_MONTH 时选择年和月
 */
public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH = 1;

    private final int mode;
    private int startYear = 2000;
    private int endYear = Calendar.getInstance().get(Calendar.YEAR);
    private int selectedYear = endYear;
    /**
     * Calendar.MONTH counts from zero, so adding 1 matches the month wheel's 1–12 range.
     */
    private int selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private OnYearMonthPickListener listener;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeContent() {
        yearWheel = new NumberPicker(activity);
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setValue(selectedYear);
        monthWheel = new NumberPicker(activity);
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(selectedMonth);
        return row(yearWheel, monthWheel);
    }

    @Override
    protected void onSubmit() {
        if (mode == YEAR_MONTH && listener != null) {
            int month = monthWheel.getValue();
            // Pads the month to two digits: 3 becomes "03", 11 stays "11".
            listener.onDatePicked(String.valueOf(yearWheel.getValue()), month < 10 ? "0" + month : String.valueOf(month));
        }
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }
}
