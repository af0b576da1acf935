/*
 * Builds the "Me" tab: it shows the logged-in staff and company details, the company's plan and
 * upgrade link, workbench shortcuts, a slogan count and a pie chart of this month's sales against
 * target. Cached login data fills the labels at once, and getDataFromNet then fires four
 * independent requests whose callbacks overwrite views as each one answers. Each callback sets its
 * own slot in a shared four-flag array, and the pull-to-refresh spinner is closed only once all
 * four slots are set. The data is reloaded when the view is built, when the page becomes visible,
 * on resume, on refresh and on UI-refresh or charge-success events.
 */
package com.uf1688.waterfilter.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.animation.Easing;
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
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.model.entity.CardInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.bugly.beta.Beta;
import com.uf1688.mylibrary.util.Arith;
import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.waterfilter.BuildConfig;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.RxBus;
import com.uf1688.waterfilter.UF1688Application;
import com.uf1688.waterfilter.bean.ChargeInfo;
import com.uf1688.waterfilter.bean.MonthTarget;
import com.uf1688.waterfilter.bean.SloganNum;
import com.uf1688.waterfilter.bean.WorkItem;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.uf1688.waterfilter.widget.RoundTextView;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class MeFragment extends BaseFragment implements OnChartValueSelectedListener {
    private static final int REQUEST_CODE_CHOOSE = 1002;
    @Bind(R.id.tvGrade)
    TextView tvGrade;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.mTvUpgrade)
    RoundTextView mTvUpgrade;
    @Bind(R.id.mLayoutFirst)
    ConstraintLayout mLayoutFirst;
    @Bind(R.id.mLayoutSecond)
    LinearLayout mLayoutSecond;




    /**
     * Plan upgrade or renewal page URL taken from the charge-info response. It stays empty until
     * that response arrives, and the upgrade click handlers ignore taps while it is empty.
     */
    private String upgradeUrl = "";
    /**
     * Set by onEvent when an event arrives while the views are unbound. onResume and a visible
     * setUserVisibleHint set it back to false after reloading.
     */
    private boolean needReload;


    @Bind(R.id.roundTextView)
    RoundTextView roundTextView;
    @Bind(R.id.mTvName)
    TextView mTvName;
    @Bind(R.id.mTvCode)
    TextView mTvCode;
    @Bind(R.id.mTvComName)
    TextView mTvComName;
    @Bind(R.id.mTvComCode)
    TextView mTvComCode;
    @Bind(R.id.mLayoutInvite)
    ConstraintLayout mLayoutInvite;
    @Bind(R.id.mArrowinvite)
    ImageView mArrowinvite;
    @Bind(R.id.mLayoutUpdate)
    ConstraintLayout mLayoutUpdate;
    @Bind(R.id.mTvCurVersion)
    TextView mTvCurVersion;


    @Bind(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Bind(R.id.mTvSologanNum)
    TextView mTvSologanNum;
    @Bind(R.id.mTvComplete)
    TextView mTvComplete;
    @Bind(R.id.mTvTotal)
    TextView mTvTotal;
    @Bind(R.id.mTvTime)
    TextView mTvTime;
    @Bind(R.id.mLayoutAbout)
    ConstraintLayout mLayoutAbout;
    @Bind(R.id.mLayoutLogout)
    ConstraintLayout mLayoutLogout;

    @Bind(R.id.mLayoutDoc)
    ConstraintLayout mLayoutDoc;
    @Bind(R.id.mLayoutKefu)
    ConstraintLayout mLayoutKefu;

    @Bind(R.id.mTvFreeLable)
    TextView mTvFreeLable;

    @Bind(R.id.mTvSologan)
    TextView mTvSologan;

    @Bind(R.id.mTvTagUpdate)
    RoundTextView mTvTagUpdate;
    @Bind(R.id.mLayoutChangeAccount)
    ConstraintLayout mLayoutChangeAccount;

    @Bind(R.id.mLayoutPsw)
    ConstraintLayout mLayoutPsw;



    @Bind(R.id.pieChart)
    PieChart mChart;



    /**
     * Whole-number completion percentage for the month. It is 0 until the month-target response
     * sets it, so the first chart drawn shows 0 percent.
     */
    private int percentMonth;
    /**
     * One-based month number (January is 1), used only for the period label.
     */
    private int currentMonth;
    private int currentYear;
    private boolean utilResume;

    /**
     * Builds the layout, binds the views and sets up the chart before filling any data. It then
     * shows cached info and starts the first network load.
     */
    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, v);

        // Must run after ButterKnife.bind, because it needs mChart to be bound. At this point
        // percentMonth is still 0.
        configPiechart();//饼图设置
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the 1 is added: in March the label reads "2025 年 3 月份"
        // rather than 2.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentYear = calendar.get(Calendar.YEAR);
        mTvTime.setText(currentYear + " 年 " + currentMonth + " 月份");
        // Shows the cached login values at once, before any response comes back.
        setInfo();
        // A pull-to-refresh reloads the cached info and all four requests. The spinner is closed
        // inside the response callbacks, not here.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setInfo();
                getDataFromNet();

            }
        });
        getDataFromNet();

        

        return v;
    }

    /**
     * Copies names and numbers from the login data held by the base class into the header and
     * detail labels. The real name is used twice: once for the round avatar text and once for the
     * name label. The charge-info response later overwrites the name, staff number and company
     * name.
     */
    private void setInfo() {
        roundTextView.setText(MeFragment.this.loginInfo.getStaff().getReal_name());
        mTvName.setText(MeFragment.this.loginInfo.getStaff().getReal_name());
        mTvCode.setText(MeFragment.this.loginInfo.getStaff().getStaff_no());
        mTvComName.setText(MeFragment.this.loginInfo.getCompany().getCompany_name());
        mTvComCode.setText(MeFragment.this.loginInfo.getCompany().getCompany_no());
    }

    /**
     * The pager calls this as the page gains or loses visibility. On gaining it, the version label
     * and update tag are refreshed first. After that, the data is reloaded only if the view
     * already exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("setUserVisibleHint");
        if (getUserVisibleHint()) {
            try {
                String versionname = UF1688Application.getInstance().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                // Debug builds add "debug" to the version name so testers can tell the builds
                // apart.
                if (BuildConfig.BUILD_TYPE.equals("debug")) {
                    mTvCurVersion.setText("当前版本：" + versionname + "debug");
                } else {
                    mTvCurVersion.setText("当前版本：" + versionname);
                }
                // The update tag shows only when the upgrade service reports a higher versionCode
                // than the installed one. For example, 12 against an installed 11 shows the tag,
                // and 11 against 11 hides it. With no upgrade info at all, the tag is hidden.
                if (Beta.getUpgradeInfo() != null) {
                    if (Beta.getUpgradeInfo().versionCode > UF1688Application.getInstance().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode) {
                        mTvTagUpdate.setVisibility(View.VISIBLE);
                    } else {
                        mTvTagUpdate.setVisibility(View.GONE);
                    }
                } else {
                    mTvTagUpdate.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The pager may mark this page visible before its view exists; onResume fills it then.
        if (getUserVisibleHint() && getView() != null) {
            setInfo();
            getDataFromNet();
            needReload = false;
        }
    }

    /**
     * Reloads the cached info and all four requests each time the fragment resumes, so changes
     * made in other screens show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        setInfo();
        getDataFromNet();
        needReload=false;
    }

    @Override
    boolean useEventBus() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        if (event.getCode() == Event.EVENT_REFRESHUI || event.getCode() == Event.EVENT_CHARGESUCCESS) {
            refreshCache();
            // roundTextView is null after onDestroyView has unbound the views. In that case the
            // reload is only flagged, since touching the views would fail.
            if (roundTextView == null) {
                needReload = true;
                return;
            }
            setInfo();
            getDataFromNet();
        }
    }


    /**
     * Sets up a donut chart with a 70 percent white hole holding the completion text, turning by
     * touch, with no description and a hidden legend. It sets the first data through setCharData
     * and then runs a 1.4 second entry animation.
     */
    private void configPiechart() {
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 0, 0, 0);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setBackgroundColor(Color.WHITE);

        mChart.setCenterText(generateCenterSpannableText());

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.BLACK);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(70f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);

        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);

        // The center text set above was built from percentMonth at 0. The month-target callback
        // replaces the center text after each load.
        setCharData();
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * Rebuilds the chart's data as two slices, the completed share in orange and the rest in light
     * blue. The values are hidden, so only the slice sizes and the center text show the number.
     */
    private void setCharData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Caps the value so the remainder slice never goes negative. For example, 130 percent of
        // target becomes slices of 100 and 0, while 75 gives 75 and 25. The capped value is also
        // what the center text later shows.
        percentMonth = Math.min(percentMonth, 100);
        entries.add(new PieEntry(percentMonth));
        entries.add(new PieEntry(100 -percentMonth));

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        mChart.setRotationAngle(0);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFFF5E2B"));
        colors.add(Color.parseColor("#FFE4F1FF"));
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
        mChart.animateY(300);
    }

    /**
     * Builds the center text as the percentage, a line break and the word 完成度. The digits are
     * drawn at 1.8 times the size, the digits and the percent sign in orange, and the last four
     * characters in dark gray.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString(percentMonth + "%\n完成度");
        // For "75%\n完成度", the percent sign is at index 2. So the size span covers indices 0 to 2
        // (the digits), and the orange span covers 0 to 3, which also includes the percent sign.
        int length=s.toString().indexOf("%");
        s.setSpan(new RelativeSizeSpan(1.8f), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        s.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF5E2B")), 0, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The last four characters are the line break plus the three-character label. For
        // "75%\n完成度" (length 7), that is indices 3 to 7.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_gray_dark)), s.length() - 4, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return s;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Request code 10002 is used both by the plan page (mLayoutFirst) and by the upgrade web page.
     * A successful return from either announces a charge success and marks the cached company type
     * as "worksheet". It then saves the login data as JSON under "log_info" so that later reads
     * see the new type, and reloads the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {

            RxBus.getDefault().post(new Event<Object>(Event.EVENT_CHARGESUCCESS));
            loginInfo.getCompany().setCompany_type("worksheet");
            SharedPreferenceUtil.setSharedStringData(getActivity(), "log_info", new Gson().toJson(loginInfo));
            setInfo();
            getDataFromNet();
        }
    }

    /**
     * After unbind, the bound view fields are null. That is the state onEvent checks for through
     * roundTextView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * One workbench shortcut: an icon above a title, inflated from layout_minetab into itself. It
     * is an inner class, so it uses the fragment's context field for inflation instead of the
     * context passed in.
     */
    class MineTabLayout extends LinearLayout {


        @Bind(R.id.mIvIcon)
        public ImageView mIvIcon;

        @Bind(R.id.mTvTitle)
        public TextView mTvTitle;


        public MineTabLayout(Context context) {
            super(context);
            init(context);
        }


        private void init(Context context) {
            // Inflates with attachToRoot set to true, which makes this view the parent.
            // ButterKnife.bind(this) then finds mIvIcon and mTvTitle among its own children.
            LayoutInflater.from(MeFragment.this.context).inflate(R.layout.layout_minetab, this, true);
            ButterKnife.bind(this);
        }

    }

    /**
     * A single handler for all the listed rows and buttons, chosen by view id. Each web-page entry
     * opens WebviewActivity with a page title and URL extra.
     */
    @OnClick({R.id.mLayoutAbout, R.id.mLayoutLogout, R.id.mLayoutInvite, R.id.mLayoutDoc, R.id.mTvUpgrade, R.id.mLayoutKefu, R.id.mLayoutUpdate,R.id.mLayoutUpgrade,R.id.mLayoutFirst,R.id.mLayoutChangeAccount,R.id.mLayoutPsw,R.id.mLayoutPC})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.mLayoutChangeAccount:
                startActivity(new Intent(getActivity(), ChangeAccountActivity.class));
                break;
            case R.id.mLayoutPsw:
                startActivity(new Intent(getActivity(), ModifyPswActivity.class));
                break;
            case R.id.mLayoutFirst:
                // The plan page opens only after charge info has supplied upgradeUrl. It is
                // started for result so that onActivityResult can react to a completed charge.
                if (TextUtils.isEmpty(upgradeUrl)) {
                    return;
                }
                startActivityForResult(new Intent(getActivity(), SellTargetActivity.class).putExtra("upgradeUrl",upgradeUrl), 10002);
                break;
            case R.id.mLayoutAbout:
                String aboutus_url = "https://api.vendor.example/about-us";
                if (BuildConfig.BUILD_TYPE.equals("debug")) {
                    aboutus_url = "https://api.vendor.example/about-us";
                }
                startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("title", "关于我们").putExtra("url", aboutus_url));

                break;
            case R.id.mLayoutPC:
                String pc_url = "https://api.vendor.example/pc-url";
                if (BuildConfig.BUILD_TYPE.equals("debug")) {
                    pc_url = "https://api.vendor.example/pc-url";
                }
                startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("title", "电脑版").putExtra("url", pc_url));

                break;
            case R.id.mLayoutInvite:
                String invite_url = "https://wap.vendor.example/#/my/share";
                if (BuildConfig.BUILD_TYPE.equals("debug")) {
                    invite_url = "https://wap.vendor.example/#/my/share";
                }
                // The isInvitePage extra is read by WebviewActivity and is set only for the invite
                // page.
                startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("title", "邀请加入").putExtra("isInvitePage", true).putExtra("url", invite_url));
                break;
            case R.id.mLayoutDoc:
                String url = "https://portal.vendor.example/docs/mobile_app/index";
                if (BuildConfig.BUILD_TYPE.equals("debug")) {
                    url = "https://portal.vendor.example/docs/mobile_app/index";
                }
                startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("title", "使用教程").putExtra("url", url));
                break;

            case R.id.mLayoutKefu:
                KfStartHelper kfStartHelper = new KfStartHelper(getActivity());

                String title = "我是一个标题当初读书";
                String name = "我是name当初读书。";
                String price = "价格 " + "1000-9999";
                String urlimg = "http://seopic.699pic.com/photo/40023/0579.jpg_wh1200.jpg";
                String url1 = "https://shop.example/goodsdetail?id=10160&mid=36819";
                try {
                    CardInfo cardInfo = new CardInfo(urlimg, title, name, price, URLEncoder.encode(url1, "utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Starts the customer-service chat SDK, identifying the user by the staff real
                // name and staff id from the cached login data.
                kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", MeFragment.this.loginInfo.getStaff().getReal_name(), MeFragment.this.loginInfo.getStaff().getId());
                break;
            case R.id.mLayoutUpgrade:
            case R.id.mTvUpgrade:
                // The upgrade button and the upgrade row share this branch. Both need upgradeUrl
                // and use request code 10002, like the plan page.
                if (TextUtils.isEmpty(upgradeUrl)) {
                    return;
                }
                startActivityForResult(new Intent(getActivity(), WebviewActivity.class).putExtra("url", upgradeUrl), 10002);
                break;
            case R.id.mLayoutUpdate:
                // Asks the upgrade service to check for a new version now.
                Beta.checkUpgrade();
                break;
            case R.id.mLayoutLogout:
                // Logging out blanks the token, the cached login JSON, the user id and the phone
                // number. It then unregisters the push account for userId, opens the login screen
                // and finishes the current activity, so the back button can't return to it.
                SharedPreferenceUtil.setSharedStringData(getActivity(), "token", "");
                SharedPreferenceUtil.setSharedStringData(getActivity(), "log_info", "");
                SharedPreferenceUtil.setSharedStringData(getActivity(), "user_id", "");
                SharedPreferenceUtil.setSharedStringData(getActivity(), "user_tel", "");

                MiPushClient.unsetUserAccount(getActivity(), userId, null);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                break;
        }

    }



    /**
     * Fires the charge-info, workbench, slogan-count and month-target requests without waiting on
     * one another. Their callbacks may run in any order and update separate views, except that the
     * charge-info reply also overwrites the name and company labels from setInfo.
     */
    public void getDataFromNet() {
        // Slots 0 to 3 belong to charge info, workbench, slogan count and month target, in that
        // order. A fresh array is created on each call, so the flags of an earlier load never
        // count toward the current one.
        final Boolean[] finished = {false, false, false, false};
        new ResponseProcess<ChargeInfo>(getActivity()) {
            @Override
            public void onResult(ChargeInfo responseInfo) throws Exception {
                // A company type of "free" labels the button 升级 and shows the free tag. Any other
                // type labels it 续费 and hides the tag.
                boolean isFree = responseInfo.getCompany_type().equals("free");
                if (isFree) {
                    MeFragment.this.mTvUpgrade.setText("升级");
                    MeFragment.this.mTvFreeLable.setVisibility(View.VISIBLE);
                } else {
                    MeFragment.this.mTvUpgrade.setText("续费");
                    MeFragment.this.mTvFreeLable.setVisibility(View.GONE);
                }
                MeFragment.this.tvGrade.setText("当前：" + responseInfo.getCharge_info().getCurrent_type());
                MeFragment.this.tvDate.setText("有效期至：" + responseInfo.getCharge_info().getExpire_time());
                MeFragment.this.tvNum.setText("员工数量：" + responseInfo.getCharge_info().getStaff_nums());
                // Keeps the plan URL for the click handlers. An empty value keeps the upgrade taps
                // ignored.
                upgradeUrl = responseInfo.getCharge_info().getUrl();
                mTvComName.setText(responseInfo.getCompany_name());
                mTvName.setText(responseInfo.getStaff_name());
                mTvCode.setText(responseInfo.getStaff_no());

                // This callback marks its own slot, then checks whether all four slots are true.
                // The spinner is closed only when every slot is set and a pull-to-refresh is in
                // progress, so loads started by resume or events don't touch it.
                finished[0] = true;
                for (Boolean b : finished) {
                    if (!b) {
                        break;
                    } else {
                        if (!Arrays.asList(finished).contains(false) && mRefreshLayout.getState() == RefreshState.Refreshing) {
                            mRefreshLayout.finishRefresh();
                        }
                    }

                }

            }
        }.processResult(apiManager.getChargeInfo());


        new ResponseProcess<WorkItem>(getActivity()) {
            @Override
            public void onResult(WorkItem responseInfo) throws Exception {
                // Removes the old tabs first, so each reload replaces the shortcuts instead of
                // adding to them.
                MeFragment.this.mLayoutSecond.removeAllViews();

                for (final WorkItem.MineBean mineBean : responseInfo.getMine()) {
                    MineTabLayout mineTablayout = new MineTabLayout(getActivity());
                    Glide.with(getActivity())
                            .load(mineBean.getIcon())
                            .into(mineTablayout.mIvIcon);

                    mineTablayout.mTvTitle.setText(mineBean.getTitle());
                    mineTablayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An item named "dailyLog" opens the native log screen. Every other
                            // item opens its URL in the web view.
                            if (mineBean.getName().equals("dailyLog")) {
                                MeFragment.this.startActivity(new Intent(getActivity(), LogEventActivity.class));
                            } else {
                                MeFragment.this.startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("url", mineBean.getUrl()));
                            }

                        }
                    });
                    // The layout params exist only after addView, since addView creates the
                    // LinearLayout params. Only then can the weight of 1 be set, which gives every
                    // tab an equal share of the row's width.
                    mLayoutSecond.addView(mineTablayout);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mineTablayout.getLayoutParams();
                    layoutParams.weight = 1;

                }

                finished[1] = true;
                for (Boolean b : finished) {
                    if (!b) {
                        break;
                    } else {
                        if (!Arrays.asList(finished).contains(false) && mRefreshLayout.getState() == RefreshState.Refreshing) {
                            mRefreshLayout.finishRefresh();
                        }
                    }

                }
            }
        }.processResult(apiManager.getWorkbench());


        final Calendar calendar = Calendar.getInstance();
        new ResponseProcess<SloganNum>(getActivity()) {
            @Override
            public void onResult(SloganNum responseInfo) throws Exception {
                // Shows the count as plain text, appending an empty string to turn the number into
                // a string.
                mTvSologanNum.setText(responseInfo.getMy_slogan_num() + "");

                finished[2] = true;
                for (Boolean b : finished) {
                    if (!b) {
                        break;
                    } else {
                        if (!Arrays.asList(finished).contains(false) && mRefreshLayout.getState() == RefreshState.Refreshing) {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }
            }
        }.processResult(apiManager.getSloganNum());


        // Requests the target for the year and month read from a new Calendar here, leaving the
        // first argument empty. The reply fills the amount labels and drives the chart and center
        // text.
        new ResponseProcess<MonthTarget>(getActivity()) {
            @Override
            public void onResult(MonthTarget responseInfo) throws Exception {

                // Both amounts are passed to Arith.deciMal with a divisor of 1000000. The result
                // is then formatted to two decimals with a 万元 suffix.
                DecimalFormat df = new DecimalFormat("0.00");

                mTvComplete.setText(df.format(Arith.deciMal(responseInfo.getSell_money(), 1000000L)) + "万元");
                mTvTotal.setText(df.format(Arith.deciMal(responseInfo.getTarget(), 1000000L)) + "万元");

                // A zero target would make the division below invalid. So any sales at all count
                // as 100 percent, and no sales count as 0.
                if (responseInfo.getTarget() == 0) {
                    if(responseInfo.getSell_money()>0){
                        MeFragment.this.percentMonth = 100;
                    }else {
                        MeFragment.this.percentMonth = 0;
                    }
                } else {
                    // Integer percentage, truncated: sales of 4500 against a target of 6000 give
                    // 4500 × 100 / 6000 = 75. Sales above target give more than 100, which
                    // setCharData caps.
                    MeFragment.this.percentMonth = (int) (responseInfo.getSell_money() * 100 / responseInfo.getTarget());
                }

                // setCharData runs first because it applies the cap to percentMonth. The center
                // text built afterwards therefore shows the capped value.
                setCharData();
                mChart.setCenterText(generateCenterSpannableText());
                finished[3] = true;
                for (Boolean b : finished) {
                    if (!b) {
                        break;
                    } else {
                        if (!Arrays.asList(finished).contains(false) && mRefreshLayout.getState() == RefreshState.Refreshing) {
                            mRefreshLayout.finishRefresh();
                        }
                    }

                }

            }
        }.processResult(apiManager.getMonthTarget("", calendar.get(Calendar.YEAR) + "", (calendar.get(Calendar.MONTH) + 1) + ""));


    }
}
