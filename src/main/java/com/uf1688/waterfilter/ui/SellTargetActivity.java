/*
 * Shows sales progress toward a monthly and a yearly target as two ring-shaped pie charts, and
 * lets the user change either target. onCreate styles both charts with empty data, wires the month
 * and year pickers and calls getDataFromNet. The fetch callbacks then store the raw sold and
 * target amounts, derive a percentage and redraw the chart and its center text. The edit dialog
 * posts a new target and recomputes the percentage locally from the cached sold amount. For
 * company type "free", the pickers and edit buttons open an upgrade dialog instead, and an OK
 * return from the upgrade page or a charge-success event reloads login info and refetches both
 * charts.
 */
package com.uf1688.waterfilter.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.uf1688.mylibrary.util.Arith;
import com.uf1688.mylibrary.util.CenterDialog;
import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.mylibrary.view.wheelpicker.picker.DatePicker;
import com.uf1688.mylibrary.view.wheelpicker.picker.OptionPicker;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.bean.LoginInfo;
import com.uf1688.waterfilter.bean.MonthTarget;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.uf1688.waterfilter.ui.dialog.UpgradeDialog;
import com.uf1688.waterfilter.widget.RoundTextView;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements the chart selection callbacks, which are empty, and TopBar's click listener, although
 * onCreate registers a separate anonymous TopBar listener.
 */
public class SellTargetActivity extends BaseActivity implements OnChartValueSelectedListener,TopBar.OnTopBarClickListenner {

    /**
     * Values stored in type to tell the shared edit dialog which target its OK button should post.
     */
    static final String YEAR="year";
    static final String MONTH="month";

    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.mMonthChart)
    PieChart mMonthChart;
    @Bind(R.id.mTvMComplet)
    TextView mTvMComplet;
    @Bind(R.id.mTvMTotal)
    TextView mTvMTotal;
    @Bind(R.id.mLayoutMonthChart)
    LinearLayout mLayoutMonthChart;
    @Bind(R.id.mYearChart)
    PieChart mYearChart;
    @Bind(R.id.mTvYComplete)
    TextView mTvYComplete;
    @Bind(R.id.mTvYTotal)
    TextView mTvYTotal;
    @Bind(R.id.mLayoutYearChart)
    LinearLayout mLayoutYearChart;
    @Bind(R.id.mTvEditMonth)
    TextView mTvEditMonth;
    @Bind(R.id.mTvEditYear)
    TextView mTvEditYear;
    @Bind(R.id.mTvMonthSelected)
    TextView mTvMonthSelected;
    @Bind(R.id.mLayoutMonth)
    LinearLayout mLayoutMonth;
    @Bind(R.id.mTvYearSelected)
    TextView mTvYearSelected;
    @Bind(R.id.mLayoutYear)
    LinearLayout mLayoutYear;
    @Bind(R.id.mTvUprade)
    RoundTextView mTvUprade;
    @Bind(R.id.mLayoutUpgrade)
    ConstraintLayout mLayoutUpgrade;
    @Bind(R.id.layoutMonth)
    ConstraintLayout layoutMonth;
    /**
     * monthPicker drives selectedYear and selectedMonth; yearPicker drives year, which getYearData
     * and the yearly target post both read.
     */
    private DatePicker monthPicker;
    private OptionPicker yearPicker;


    /**
     * Raw amounts from the server or the edit dialog; the edit path multiplies the entered value
     * by 100 before storing it here.
     */
    long monthComplete,yearComplete;
    long monthTotal,yearTotal;
    /**
     * Completion percentages, clamped to at most 100 by setCharData before drawing; they start at
     * 0, so the charts first draw an empty ring.
     */
    int percentMonth,percentYear;
    int year;
    int month;

    private EditTargetDialog editDialog;
    private String type;
    /**
     * Set once a monthly target post is sent; onBackPressed then finishes with RESULT_OK.
     */
    private boolean monthChange;
    private String upgradeUrl;
    private int selectedYear;
    private int selectedMonth;
    private ContactBean staff;
    private UpgradeDialog upgradeDialog;
    private boolean isInit = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selltarget);
        ButterKnife.bind(this);

        // Styled before any data arrives, so each chart starts from percent 0 and the fetch
        // callbacks replace its data later.
        configPiechart(mMonthChart);
        configPiechart(mYearChart);

        Calendar date = Calendar.getInstance();
        editDialog=new EditTargetDialog(this);
        year=date.get(Calendar.YEAR);
        selectedYear=year;
        // Calendar months are zero-based, hence the +1, so selectedMonth holds values from 1 to
        // 12.
        month=date.get(Calendar.MONTH)+1;
        selectedMonth=month;

        // When a staff member is passed in, the edit buttons are hidden and every fetch sends that
        // staff's id instead of an empty string.
        staff=getIntent().getParcelableExtra("staff");
        if(staff!=null){
            mTvEditMonth.setVisibility(View.GONE);
            mTvEditYear.setVisibility(View.GONE);
        }


        //month picker (year-month mode)
        monthPicker = new DatePicker(this, DatePicker.YEAR_MONTH);
        // The month picker's years run from 2017 to the current year, the same span as the year
        // list built below.
        monthPicker.setRange(2017, Calendar.getInstance().get(Calendar.YEAR)); //年份范围


        //year picker
        ArrayList<String> yearList=new ArrayList<>();
        // With current year Y the loop runs Y-2016 times, adding 2017 through 2017+(Y-2017) = Y,
        // so the list ends at the current year.
        for(int i=0;i<year-2016;i++){
            yearList.add((2017+i)+"");
        }

        yearPicker=new OptionPicker(this,yearList);
        yearPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Changes the shared year field, so a later yearly target edit posts for the
                // picked year, not necessarily the current one.
                year=Integer.valueOf(item);
                mTvYearSelected.setText(year+"年");
                getYearData();
            }
        });

        upgradeDialog=new UpgradeDialog(this){
            @Override
            public void onOkClicked() {
                if(TextUtils.isEmpty(upgradeUrl))
                    return;
                // Request code 10002 is matched in onActivityResult, which reloads login info when
                // the upgrade page returns OK.
                startActivityForResult(new Intent(SellTargetActivity.this,WebviewActivity.class).putExtra("url",upgradeUrl),10002);
            }
        };

        mLayoutMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free companies get the upgrade dialog instead of the month picker.
                if(loginInfo.getCompany().getCompany_type().equals("free")){
                    upgradeDialog.show();
                    return;
                }
                // Preselects the last chosen month rather than the current one.
                monthPicker.setSelectedItem(selectedYear,selectedMonth);
                monthPicker.show();
            }
        });

        // The initial labels show the current month and year, the same values copied into
        // selectedYear, selectedMonth and year above.
        mTvMonthSelected.setText(Calendar.getInstance().get(Calendar.YEAR)+"年"+(Calendar.getInstance().get(Calendar.MONTH)+1)+"月");
        mTvYearSelected.setText(Calendar.getInstance().get(Calendar.YEAR)+"年");
        mLayoutYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loginInfo.getCompany().getCompany_type().equals("free")){
                    upgradeDialog.show();
                    return;
                }
                yearPicker.setSelectedItem(year+"");
                yearPicker.show();
            }
        });

        monthPicker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                 // Stored in the fields first because getMonthData() and the monthly target post
                 // read selectedYear and selectedMonth, not these strings.
                 selectedYear=Integer.valueOf(year);
                selectedMonth=Integer.valueOf(month);
                mTvMonthSelected.setText(selectedYear+"年"+selectedMonth+"月");
                getMonthData(selectedYear,selectedMonth);
            }
        });

        //处理键盘弹起遮住的bug
        final View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Runs on each layout pass of the content view, including when the soft keyboard opens or
        // closes while the target dialog is shown.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {

                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int height  = getWindow().getDecorView().getHeight();
                // heightDiff is the part of the window below the visible frame, roughly the
                // keyboard's height.
                int heightDiff = height - r.bottom;
                //根据弹出框取消按钮的bottom计算需要上移的距离
                int dy = heightDiff - ((height - editDialog.mTvCancel.getBottom()) / 2 - 50);
                if (dy > 0) {
                    Window dialogwindow = editDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogwindow.getAttributes();
                    // Lowering lp.y by dy raises the dialog window; when dy is zero or less the
                    // dialog stays put.
                    lp.y = lp.y - dy;
                    dialogwindow.setAttributes(lp);
                    lp.y = lp.y + dy;
                }
            }
        });

        mTopBar.setOnTopBarClickListenner(new TopBar.OnTopBarClickListenner() {
            @Override
            public void onLeftClicked() {
                onBackPressed();
            }

            @Override
            public void onRightClicked() {

            }
        });

        // Read by both the upgrade dialog and the upgrade button; when it is empty, both clicks do
        // nothing.
        upgradeUrl=getIntent().getStringExtra("upgradeUrl");

        getDataFromNet();
    }

    @Override
    boolean useEventBus() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        // Only charge success is handled; every other event code is ignored.
        if(event.getCode()==Event.EVENT_CHARGESUCCESS){
            reloadLoginfo();
        }
    }

    /**
     * Fetches the login info again by token, stores it and reloads both charts. This runs after an
     * upgrade page returns OK or on EVENT_CHARGESUCCESS, so a change of company type takes effect
     * on this screen.
     */
    private void reloadLoginfo() {
        //加载个人信息
        final String VERSION = SharedPreferenceUtil.getSharedStringData(context, "version");
        final String BRAND = SharedPreferenceUtil.getSharedStringData(context, "brand");
        final String MODEL = SharedPreferenceUtil.getSharedStringData(context, "model");
        // Sends the stored access token together with the device version, brand and model read
        // above.
        new ResponseProcess<LoginInfo>() {

            @Override
            public void onResult(LoginInfo loginInfo) throws Exception {
                // Persists the new token, user id and the whole login info as JSON, then calls
                // refreshCache before refetching both charts.
                SharedPreferenceUtil.setSharedStringData(SellTargetActivity.this, "token", loginInfo.getToken());
                SharedPreferenceUtil.setSharedStringData(SellTargetActivity.this, "user_id", loginInfo.getStaff().getId());
                SharedPreferenceUtil.setSharedStringData(SellTargetActivity.this, "log_info", new Gson().toJson(loginInfo));
                MiPushClient.setUserAccount(SellTargetActivity.this, loginInfo.getStaff().getId(), null);
                refreshCache();

                getDataFromNet();
            }

        }.processResult(apiManager.getInfoByToken(accessToken,"android",VERSION,BRAND,MODEL));

    } 
    /**
     * Applies one style to either chart; setCharData and generateCenterSpannableText choose month
     * or year values by the chart's view id, so only mMonthChart and mYearChart get data and text.
     */
    private void configPiechart(PieChart mChart){
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 0, 0, 0);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setBackgroundColor(Color.WHITE);

        //设置中心文字
        mChart.setCenterText(generateCenterSpannableText(mChart));

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.BLACK);
        mChart.setTransparentCircleAlpha(110);

        // A hole of 70 percent of the radius leaves a thin ring with the center text inside.
        mChart.setHoleRadius(70f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // 触摸旋转
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);
        setCharData(mChart);

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        // The legend is disabled, so the alignment and spacing set below do not show while it
        // stays off.
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    private void setCharData(PieChart mChart){
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Two slices, completed share and remainder: percentMonth 45 gives 45 and 55, while 130 is
        // clamped to 100, giving 100 and 0.
        if(mChart.getId()==R.id.mMonthChart){
            // The clamp writes back to the field, so center text built afterwards also shows at
            // most 100%.
            percentMonth=Math.min(percentMonth,100);
            entries.add(new PieEntry(percentMonth));
            entries.add(new PieEntry(100-percentMonth));
        }

        if(mChart.getId()==R.id.mYearChart){
            percentYear=Math.min(percentYear,100);
            entries.add(new PieEntry(percentYear));
            entries.add(new PieEntry(100-percentYear));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        mChart.setRotationAngle(0);

        // Colors apply in entry order: the first to the completed slice, the second to the
        // remainder.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFFF5E2B"));//占比
        colors.add(Color.parseColor("#FFE4F1FF"));//未占比
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();

        // A short vertical animation replays on every data refresh.
        mChart.animateY(300);


    }
    /**
     * For 45 it builds "45%\n完成度": end is the index of "%", 2, so characters 0 to 2 are enlarged
     * 1.8 times, 0 to 3 take the accent color, and the last four, the newline and the
     * three-character label, take the dark gray color.
     */
    private SpannableString generateCenterSpannableText(Chart chart) {
        SpannableString s=null;
        if(chart.getId()==R.id.mMonthChart ) {
            s = new SpannableString(percentMonth + "%\n完成度");
        }else if(chart.getId()==R.id.mYearChart) {
            s = new SpannableString(percentYear + "%\n完成度");
        }

        int end = s.toString().indexOf("%");
        s.setSpan(new RelativeSizeSpan(1.8f), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF5E2B")), 0, end+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_gray_dark)),s.length()-4,s.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Starts both fetches, which finish independently in their own callbacks, and shows the
     * upgrade banner only for free companies.
     */
    private void getDataFromNet(){
        getMonthData();
        getYearData();

        if(loginInfo.getCompany().getCompany_type().equals("free"))
            mLayoutUpgrade.setVisibility(View.VISIBLE);
        else
            mLayoutUpgrade.setVisibility(View.GONE);
    }

    /**
     * Fetches the month held in selectedYear and selectedMonth; response handling matches
     * getMonthData(int, int), which takes the month as arguments.
     */
    private void getMonthData() {

        new ResponseProcess<MonthTarget>(this) {
            @Override
            public void onResult(MonthTarget monthTarget) throws Exception {
                monthComplete = monthTarget.getSell_money();
                monthTotal = monthTarget.getTarget();

                mTvMComplet.setText(Arith.deciMal(monthTarget.getSell_money(), 1000000) + "万元");
                mTvMTotal.setText(Arith.deciMal(monthTarget.getTarget(), 1000000) + "万元");

                // A zero target counts as 100% once anything is sold and 0% otherwise, so no
                // division by zero occurs. Example: 25000 sold of 100000 gives 25000*100/100000 =
                // 25; fractions are truncated, so 99.9% shows as 99.
                if (monthTotal == 0) {
                    if (monthComplete > 0) {
                        percentMonth = 100;
                    } else
                        percentMonth = 0;
                } else
                    percentMonth = (int) (monthTarget.getSell_money() * 100 / monthTarget.getTarget());

                // The data is replaced before the center text is built, so the text reads the
                // clamped percentMonth.
                setCharData(mMonthChart);
                mMonthChart.setCenterText(generateCenterSpannableText(mMonthChart));
            }
        }.processResult(apiManager.getMonthTarget(staff==null?"":staff.getId(), selectedYear +"", selectedMonth +""));

    }


    /**
     * Called by the month picker with its chosen values, which were also just stored in
     * selectedYear and selectedMonth.
     */
    private void getMonthData(int year,int month) {

        new ResponseProcess<MonthTarget>(this) {
            @Override
            public void onResult(MonthTarget monthTarget) throws Exception {
                monthComplete = monthTarget.getSell_money();
                monthTotal = monthTarget.getTarget();

                mTvMComplet.setText(Arith.deciMal(monthTarget.getSell_money(), 1000000) + "万元");
                mTvMTotal.setText(Arith.deciMal(monthTarget.getTarget(), 1000000) + "万元");

                if (monthTotal == 0) {
                    if (monthComplete > 0) {
                        percentMonth = 100;
                    } else
                        percentMonth = 0;
                } else
                    percentMonth = (int) (monthTarget.getSell_money() * 100 / monthTarget.getTarget());

                setCharData(mMonthChart);
                mMonthChart.setCenterText(generateCenterSpannableText(mMonthChart));
            }
        }.processResult(apiManager.getMonthTarget(staff==null?"":staff.getId(), year +"", month +""));

    }
    /**
     * Requests the yearly figures for the year field, which the year picker changes; the
     * percentage follows the same zero-target rule as the monthly fetch.
     */
    private void getYearData() {

        new ResponseProcess<MonthTarget>(this) {
            @Override
            public void onResult(MonthTarget monthTarget) throws Exception {
                yearComplete = monthTarget.getSell_money();
                yearTotal = monthTarget.getTarget();

                mTvYComplete.setText(Arith.deciMal(monthTarget.getSell_money(), 1000000) + "万元");
                mTvYTotal.setText(Arith.deciMal(monthTarget.getTarget(), 1000000) + "万元");

                if (yearTotal == 0) {
                    if (yearComplete > 0) {
                        percentYear = 100;
                    } else
                        percentYear = 0;
                } else
                    percentYear = (int) (monthTarget.getSell_money() * 100 / monthTarget.getTarget());

                setCharData(mYearChart);
                mYearChart.setCenterText(generateCenterSpannableText(mYearChart));
            }
        }.processResult(apiManager.getYearTarget(staff==null?"":staff.getId(), year +""));

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Sets type before showing so the shared dialog's OK button posts the monthly target; free
     * companies see the upgrade dialog instead.
     */
    @OnClick(R.id.mTvEditMonth)
    public void onMTvEditMonthClicked() {
        if(loginInfo.getCompany().getCompany_type().equals("free")){
            upgradeDialog.show();
            return;
        }
        this.type=MONTH;
        editDialog.show();
    }

    @OnClick(R.id.mTvEditYear)
    public void onMTvEditYearClicked() {
        if(loginInfo.getCompany().getCompany_type().equals("free")){
            upgradeDialog.show();
            return;
        }
        this.type=YEAR;
        editDialog.show();
    }

    @Override
    public void onLeftClicked() {

    }

    @Override
    public void onRightClicked() {

    }

    /**
     * One dialog instance serves both targets; the outer type field, set just before show, decides
     * which request OK sends.
     */
    class EditTargetDialog extends CenterDialog {
        @Bind(R.id.mEtContent)
        EditText mEtContent;
        @Bind(R.id.mTvCancel)
        TextView mTvCancel;
        @Bind(R.id.mTvOk)
        TextView mTvOk;
        @Bind(R.id.mTvTitle)
        TextView mTvTitle;
        View v;

        public int dialogheight;

        public EditTargetDialog(Context context) {
            super(context, true);

            setContentView(R.layout.dialog_target);
            ButterKnife.bind(this);

            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mTvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty entry is rejected with a toast; a non-empty entry must parse as a
                    // long, since Long.valueOf throws otherwise.
                    if(TextUtils.isEmpty(mEtContent.getText())){
                        Toast.makeText(SellTargetActivity.this, "请输入设置金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(type.equals(MONTH)) {
                        // Set as soon as the monthly post is sent, before its result arrives.
                        monthChange=true;
                        new ResponseProcess<String>(SellTargetActivity.this) {
                            @Override
                            public void onResult(String s) throws Exception {
                                // Scaled by 100 like the posted value. Example: entering 500
                                // stores 50000, and with 30000 sold the percentage becomes
                                // 30000*100/50000 = 60.
                                monthTotal=Long.valueOf(mEtContent.getText().toString().trim())*100;
                                mTvMTotal.setText(Arith.deciMal(monthTotal, 1000000) + "万元");
                                if (monthTotal == 0) {
                                    if (monthComplete > 0) {
                                        percentMonth = 100;
                                    } else
                                        percentMonth = 0;
                                } else
                                    percentMonth = (int) (monthComplete * 100 / monthTotal);

                                setCharData(mMonthChart);
                                mMonthChart.setCenterText(generateCenterSpannableText(mMonthChart));
                                EditTargetDialog.this.dismiss();
                            }
                        }.processResult(apiManager.setMonthTarget(selectedYear+"",selectedMonth+"",Long.valueOf(mEtContent.getText().toString().trim())*100));
                    }

                    // Posted for the year field, the one last picked in the year picker, while the
                    // monthly post uses selectedYear and selectedMonth.
                    if(type.equals(YEAR)){
                        new ResponseProcess<String>(SellTargetActivity.this) {
                            @Override
                            public void onResult(String s) throws Exception {
                                yearTotal=Long.valueOf(mEtContent.getText().toString().trim())*100;
                                mTvYTotal.setText(Arith.deciMal(yearTotal, 1000000) + "万元");
                                if (yearTotal == 0) {
                                    if (yearComplete > 0) {
                                        percentYear = 100;
                                    } else
                                        percentYear = 0;
                                } else
                                    percentYear = (int) (yearComplete * 100 / yearTotal);

                                setCharData(mYearChart);
                                mYearChart.setCenterText(generateCenterSpannableText(mYearChart));
                                EditTargetDialog.this.dismiss();

                            }
                        }.processResult(apiManager.setYearTarget(year+"",Long.valueOf(mEtContent.getText().toString().trim())*100));
                    }
                }
            });

        }

        @Override
        public void show() {
            // Clears the field after showing, so each opening starts empty whichever target it
            // edits.
            super.show();
            mEtContent.setText("");
        }
    }

    @Override
    public void onBackPressed() {
        // After a monthly target change, finishes with RESULT_OK instead of running the default
        // back handling.
        if(monthChange){
            setResult(RESULT_OK);
            finish();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Opens the same upgrade page as the upgrade dialog's OK button, with request code 10002.
     */
    @OnClick(R.id.mTvUprade)
    public void onViewClicked() {
        if(TextUtils.isEmpty(upgradeUrl))
            return;
        startActivityForResult(new Intent(this,WebviewActivity.class).putExtra("url",upgradeUrl),10002);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the upgrade page passes RESULT_OK on and reloads login info;
        // super.onActivityResult is not called.
        if(resultCode==RESULT_OK&&requestCode==10002){
            setResult(RESULT_OK);
            reloadLoginfo();
        }
    }
}
