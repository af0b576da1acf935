/*
 * Connects CalendActivity's layout views to its fields and routes clicks to its handler methods.
 * bind looks up each view by id in the given source and casts it to the field's type. Six of those
 * views also get a click listener that calls the matching activity method. unbind clears the same
 * fields again. CalendActivity calls ButterKnife.bind right after setContentView, so the layout
 * must already contain every id looked up here.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.uf1688.waterfilter.R;

/**
 * The type parameter lets one binder serve CalendActivity and its subclasses. It writes the
 * target's fields directly, so those fields must stay non-private and this class must stay in the
 * same package.
 */
public class CalendActivity$$ViewBinder<T extends CalendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in source, and the quoted text names the
        // missing field and method in that error. Every view here is required, so a layout without
        // one of these ids cannot be bound at all.
        view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
        // castView casts to the field's declared type, so a widget of the wrong type in the layout
        // fails here rather than at first use.
        target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
        view = finder.findRequiredView(source, R.id.mLayoutChart, "field 'mLayoutChart'");
        target.mLayoutChart = finder.castView(view, R.id.mLayoutChart, "field 'mLayoutChart'");
        // This view fills a field and also gets a click listener, so the description names both
        // the field and the method.
        view = finder.findRequiredView(source, R.id.tv_month_day, "field 'mTextMonthDay' and method 'onTvMonthDayClicked'");
        target.mTextMonthDay = finder.castView(view, R.id.tv_month_day, "field 'mTextMonthDay'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before it forwards to the
        // activity. CalendActivity.onCreate later calls setOnClickListener on this same view, and
        // that call replaces this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvMonthDayClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_year, "field 'mTextYear' and method 'onTvYearClicked'");
        target.mTextYear = finder.castView(view, R.id.tv_year, "field 'mTextYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvYearClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_lunar, "field 'mTextLunar' and method 'onTvLunarClicked'");
        target.mTextLunar = finder.castView(view, R.id.tv_lunar, "field 'mTextLunar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvLunarClicked();
            }
        });
        // Clicks on the whole tool bar row go to onRlToolClicked, separately from the three text
        // views inside it.
        view = finder.findRequiredView(source, R.id.rl_tool, "field 'rlTool' and method 'onRlToolClicked'");
        target.rlTool = finder.castView(view, R.id.rl_tool, "field 'rlTool'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlToolClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.mCalendarLayout, "field 'calendarLayout'");
        target.calendarLayout = finder.castView(view, R.id.mCalendarLayout, "field 'calendarLayout'");
        view = finder.findRequiredView(source, R.id.ib_calendar, "field 'ibCalendar'");
        target.ibCalendar = finder.castView(view, R.id.ib_calendar, "field 'ibCalendar'");
        view = finder.findRequiredView(source, R.id.tv_current_day, "field 'mTextCurrentDay'");
        target.mTextCurrentDay = finder.castView(view, R.id.tv_current_day, "field 'mTextCurrentDay'");
        view = finder.findRequiredView(source, R.id.fl_current, "field 'flCurrent'");
        target.flCurrent = finder.castView(view, R.id.fl_current, "field 'flCurrent'");
        view = finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
        target.lineChart = finder.castView(view, R.id.lineChart, "field 'lineChart'");
        view = finder.findRequiredView(source, R.id.mTvSelect, "field 'mTvSelect' and method 'onMTvSelectClicked'");
        target.mTvSelect = finder.castView(view, R.id.mTvSelect, "field 'mTvSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvSelectClicked();
            }
        });
        // The back arrow forwards to onViewClicked, which finishes the activity.
        view = finder.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = finder.castView(view, R.id.mIvBack, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mCalendarView = null;
        target.mLayoutChart = null;
        target.mTextMonthDay = null;
        target.mTextYear = null;
        target.mTextLunar = null;
        target.rlTool = null;
        target.calendarLayout = null;
        target.ibCalendar = null;
        target.mTextCurrentDay = null;
        target.flCurrent = null;
        target.lineChart = null;
        target.mTvSelect = null;
        target.mIvBack = null;
    }
}
