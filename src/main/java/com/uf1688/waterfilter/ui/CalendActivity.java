/*
 * Shows a month calendar with a line chart of per-day values and marks work days on the calendar,
 * for the current user or for a staff member passed in the launching intent. onCreate binds the
 * views and registers the activity as the calendar's listener. It fills the header with today's
 * date, styles the chart and fetches the first month. Each month change fetches again through
 * getDateFromNet, whose result goes to setCharDate. setCharDate rebuilds every curve and sets the
 * work-day marks. A tapped date opens LogEventActivity with the same staff member and that date,
 * and the header text is shared by the select, month-change, year-change and month-day click
 * paths.
 */
package com.uf1688.waterfilter.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.CalendarTag;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.bean.TodoBean;
import com.uf1688.waterfilter.http.ResponseProcess;

import hu.akarnokd.rxjava2.math.MathObservable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener,
        CalendarView.OnWeekChangeListener, CalendarView.OnViewChangeListener, CalendarView.OnCalendarInterceptListener, DialogInterface.OnClickListener, View.OnClickListener {


    @Bind(R.id.calendarView)
    CalendarView mCalendarView;
    @Bind(R.id.mLayoutChart)
    LinearLayout mLayoutChart;
    @Bind(R.id.tv_month_day)
    TextView mTextMonthDay;
    @Bind(R.id.tv_year)
    TextView mTextYear;
    @Bind(R.id.tv_lunar)
    TextView mTextLunar;
    @Bind(R.id.rl_tool)
    RelativeLayout rlTool;
    @Bind(R.id.mCalendarLayout)
    CalendarLayout calendarLayout;
    @Bind(R.id.ib_calendar)
    ImageView ibCalendar;
    @Bind(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @Bind(R.id.fl_current)
    FrameLayout flCurrent;
    @Bind(R.id.lineChart)
    LineChart lineChart;
    @Bind(R.id.mTvSelect)
    TextView mTvSelect;
    @Bind(R.id.mIvBack)
    ImageView mIvBack;

    /**
     * Year handed to showYearSelectLayout. It starts at the current year and follows each
     * selection and month change.
     */
    private int mYear;

    private CalendarTag calendarTag;
    /**
     * The last selected date, passed to LogEventActivity when a date is tapped.
     */
    private Calendar selectCalendar;

    /**
     * Optional person from the launching intent. When it is null, data is fetched for the
     * inherited userId instead.
     */
    private ContactBean staff;

    // 折线颜色
    private int[] colorArrays = new int[]{Color.parseColor("#ff136ed2"),
            Color.parseColor("#ffffbb01"),
            Color.parseColor("#ffff5e2b"),
            Color.parseColor("#ff16c195"),
            Color.parseColor("#7686f9"),
            Color.parseColor("#f976bd"),
            Color.parseColor("#19EB10"),
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Must run right after setContentView so the bound fields are non-null before the listener
        // registrations below.
        ButterKnife.bind(this);
        staff = getIntent().getParcelableExtra("staff");
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this, true);
        mCalendarView.setOnWeekChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnViewChangeListener(this);
        // The calendar extra is optional. Without it the view stays on today; the first fetch below
        // asks for the month shown.
        Calendar serializableExtra = (Calendar) getIntent().getSerializableExtra("calendar");
        if (serializableExtra != null) {
            mCalendarView.scrollToCalendar(serializableExtra.getYear(), serializableExtra.getMonth(), serializableExtra.getDay());

        }

        // Set after ButterKnife.bind, so this lambda replaces the debouncing listener the binder
        // put on this view.
        mTextMonthDay.setOnClickListener(v -> {
            // When the layout is collapsed, only the year picker opens and the header stays as it
            // is. When it is expanded, the lunar and year labels are also hidden and the header
            // shows the bare year. onCalendarSelect and onMonthChange make those labels visible
            // again.
            if (!calendarLayout.isExpand()) {
                mCalendarView.showYearSelectLayout(mYear);
                return;
            }
            mCalendarView.showYearSelectLayout(mYear);
            mTextLunar.setVisibility(View.GONE);
            mTextYear.setVisibility(View.GONE);
            mTextMonthDay.setText(String.valueOf(mYear));
        });

        mCalendarView.setOnViewChangeListener(this);
        // The header starts from the current-date getters, not from a date the intent may have
        // scrolled to, until a callback overwrites it.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        // Styling is applied before the first fetch, so data set by setCharDate renders with these
        // axis settings.
        setChart();
        getDateFromNet(mCalendarView.getSelectedCalendar().getYear(), mCalendarView.getSelectedCalendar().getMonth());
    }

    /**
     * Requests the month for staff's id when a staff member was passed, otherwise for userId. The
     * parsed CalendarTag reaches setCharDate through onResult, so the chart and the calendar marks
     * both refresh on every call.
     */
    private void getDateFromNet(int year, int month) {
        new ResponseProcess<CalendarTag>(this) {


            @Override
            public void onResult(CalendarTag calendarTag) throws Exception {
                setCharDate(calendarTag);
            }
        }.processResult(apiManager.getMonthView(staff == null ? userId : staff.getId(), year, month));
    }


    private void setChart() {
        // The left axis starts at zero with a step of 1, so tick labels are whole numbers. The
        // right axis is off, which matches getLineDataSet binding every curve to the left axis.
        // Tap and drag highlighting are both disabled.
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.animateX(3000);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
    }

    private int getSum() {
        List<TodoBean> todoBeans = new ArrayList<>();
        final int[] sum = {0};
        MathObservable.sumInt(Observable.fromIterable(todoBeans).map(new Function<TodoBean, Integer>() {
            @Override
            public Integer apply(TodoBean todoBean) throws Exception {
                return todoBean.hashCode();
            }
        })).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                sum[0] = integer;
            }
        });
        return sum[0];
    }


    private void setCharDate(CalendarTag calendarDate) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        // Each lineDate entry becomes one curve. The colour cycles by index through the seven
        // colours, so the eighth curve (z = 7) takes colorArrays[0] again.
        for (int z = 0; z < calendarDate.getLineDate().size(); z++) {
            CalendarTag.LineDateBean lineDateBean = calendarDate.getLineDate().get(z);
            ArrayList<Entry> yVals = new ArrayList<>();
            for (CalendarTag.LineDateBean.DataBean dateBean : lineDateBean.getData()) {
                // Each point's key is parsed as its X value, so a non-numeric key throws
                // NumberFormatException. The point's value is the Y.
                yVals.add(new Entry(Integer.valueOf(dateBean.getKey()), dateBean.getValue()));
            }
            // The legend label is the title followed directly by the total from getAll, with no
            // separator between them.
            String labelName = lineDateBean.getTitle() + lineDateBean.getAll();
            LineDataSet lineDataSet = getLineDataSet(yVals, labelName, colorArrays[z % colorArrays.length]);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSets.add(lineDataSet);
        }
        LineData data = new LineData(dataSets);
        data.setValueTextColor(Color.RED);
        data.setValueTextSize(9f);
        data.setDrawValues(false);
        // Clearing first drops the previous month's curves, so the chart shows only the latest
        // response.
        lineChart.clear();
        lineChart.setData(data);

        //设置日历加星
        Map<String, Calendar> map = new HashMap<>();

        // Each work_day string is split on '-' into year, month and day. A string with fewer than
        // three parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        for (String ymd : calendarDate.getWork_day()) {
            String[] split = ymd.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            // Two equal Calendars are built, one of them only for its toString() key. Work days
            // whose keys match collapse into one map entry.
            map.put(getSchemeCalendar(year, month, day, 0xFF146ED2, "").toString(),
                    getSchemeCalendar(year, month, day, 0xFF146ED2, ""));

        }
        // Hands this month's work days to the calendar as scheme marks, all in colour 0xFF146ED2.
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Builds one curve bound to the left axis, with line width 2f and no point circles. Fill and
     * highlight colours are set as well.
     */
    private LineDataSet getLineDataSet(ArrayList<Entry> yVals, String labelName, int color) {
        LineDataSet set = new LineDataSet(yVals, labelName);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(color);
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setDrawCircleHole(false);
        return set;
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Restores the lunar and year labels that the month-day click can hide, then shows the
        // chosen date in the header.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        selectCalendar = calendar;

        // Only when isClick is true does the selection open LogEventActivity, carrying staff,
        // which may be null, and the chosen date.
        if (isClick) {
            startActivity(new Intent(this, LogEventActivity.class)
                    .putExtra("staff", staff)
                    .putExtra("calendar", selectCalendar));
        }
    }


    /**
     * 月份改变事件
     *
     * @param year  月份改变后年份
     * @param month 月份改变后月份
     */
    @Override
    public void onMonthChange(int year, int month) {
        // The header comes from the selected calendar rather than from year and month. The fetch
        // uses year and month, so the chart and the work-day marks follow the month being shown.
        Calendar calendar = mCalendarView.getSelectedCalendar();
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        getDateFromNet(year, month);
    }

    @Override
    public void onYearChange(int year) {
        // The header shows only the new year, and the lunar and year labels are left as they are.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {

    }

    @Override
    public void onViewChange(boolean isMonthView) {

    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {
    }

    /**
     * 拦截不可点击的日期
     *
     * @param calendar 需要判断的日期
     * @return false为可点击，true为不可点击
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false leaves every date clickable.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.mIvBack)
    public void onViewClicked() {
        // Bound by the binder to the back arrow.
        finish();
    }


    @OnClick(R.id.tv_month_day)
    public void onTvMonthDayClicked() {

    }

    @OnClick(R.id.tv_year)
    public void onTvYearClicked() {

    }

    @OnClick(R.id.tv_lunar)
    public void onTvLunarClicked() {

    }

    @OnClick(R.id.rl_tool)
    public void onRlToolClicked() {

    }

    @OnClick(R.id.mTvSelect)
    public void onMTvSelectClicked() {

    }

    //以圈点替代文字

    /**
     * @param y     年
     * @param m     月
     * @param d     日
     * @param color 圈点颜色
     * @param text  圈点文字
     */
    private Calendar getSchemeCalendar(int y, int m, int d, int color, String text) {
        // Builds a Calendar holding the date, the scheme colour and an empty scheme string. Each
        // call logs the scheme through LogUtil.e, so setCharDate logs twice per work day.
        Calendar calendar = new Calendar();
        calendar.setYear(y);
        calendar.setMonth(m);
        calendar.setDay(d);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme("");
        LogUtil.e(calendar.getScheme() + "   ===== ");
        return calendar;

    }
}
