/*
 * Shows one contact's profile and that contact's sales progress for the current month. onCreate
 * reads a ContactBean from the "contact" extra, fills the name, mobile and year-month labels,
 * draws the pie chart at 0% and then requests the month's target. When the MonthTarget arrives,
 * the amounts go to their labels, a completion percentage is computed into percentMonth, and the
 * chart slices and centre text are rebuilt from it. Four layouts open other screens for the same
 * contact. The call button goes through ProfileActivityPermissionsDispatcher, which calls back
 * into call or into the rationale, denied or never-ask-again handler.
 */
package com.uf1688.waterfilter.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.uf1688.mylibrary.util.Arith;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.bean.MonthTarget;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.uf1688.waterfilter.widget.RoundTextView;

import java.util.ArrayList;
import java.util.Calendar;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ProfileActivity extends BaseActivity  implements OnChartValueSelectedListener {
    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.mRtvName)
    RoundTextView mRtvName;
    @Bind(R.id.mTvName)
    TextView mTvName;
    @Bind(R.id.mTvMobile)
    TextView mTvMobile;
    @Bind(R.id.mLayoutName)
    ConstraintLayout mLayoutName;
    @Bind(R.id.mTvDate)
    TextView mTvDate;
    @Bind(R.id.mPiechart)
    PieChart mPiechart;
    @Bind(R.id.mTvComplete)
    TextView mTvComplete;
    @Bind(R.id.mLayoutComplete)
    LinearLayout mLayoutComplete;
    @Bind(R.id.mTvAll)
    TextView mTvAll;
    @Bind(R.id.mAll)
    LinearLayout mAll;
    @Bind(R.id.mLayoutPiechart)
    ConstraintLayout mLayoutPiechart;
    @Bind(R.id.mLayoutDiary)
    LinearLayout mLayoutDiary;
    @Bind(R.id.mLayoutClient)
    LinearLayout mLayoutClient;
    @Bind(R.id.mLayoutWorksheet)
    LinearLayout mLayoutWorksheet;
    @Bind(R.id.mLayoutHis)
    LinearLayout mLayoutHis;
    @Bind(R.id.mRtvCall)
    RoundTextView mRtvCall;

    /**
     * Set once in onCreate and read by every click handler and by the month request. onCreate
     * dereferences it without a check, so the "contact" extra is required.
     */
    ContactBean contactBean;
    /**
     * Raw amounts from the latest MonthTarget; here they only decide the zero-target case of the
     * percentage.
     */
    private long monthComplete,monthTotal;
    /**
     * Completion percentage behind both the slices and the centre text. It stays 0 until month
     * data arrives, and setCharData caps it at 100.
     */
    private int percentMonth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        mTopBar.setOnTopBarClickListenner(new TopBar.OnTopBarClickListenner() {
            @Override
            public void onLeftClicked() {
                onBackPressed();
            }

            @Override
            public void onRightClicked() {

            }
        });
        contactBean = getIntent().getParcelableExtra("contact");
        mRtvName.setText(contactBean.getReal_name());
        mTvName.setText(contactBean.getReal_name());
        mTvMobile.setText(contactBean.getMobile());

        // Calendar.MONTH is zero-based, so one is added: month index 2 is shown as 3.
        mTvDate.setText(Calendar.getInstance().get(Calendar.YEAR)+"年"+(Calendar.getInstance().get(Calendar.MONTH)+1)+"月");

        // The chart is configured before the request, so it first shows 0% with a full remainder
        // slice until onResult replaces the data.
        configPiechart();//初始化饼图
        getMonthData();
    }

    /**
     * 初始化饼图
     */
    private void configPiechart() {
        mPiechart.setUsePercentValues(true);
        mPiechart.getDescription().setEnabled(false);
        mPiechart.setExtraOffsets(0, 0, 0, 0);

        mPiechart.setDragDecelerationFrictionCoef(0.95f);

        mPiechart.setBackgroundColor(Color.WHITE);

        // 中间显示文字
        mPiechart.setCenterText(generateCenterSpannableText());

        //显示内圆
        mPiechart.setDrawHoleEnabled(true);
        mPiechart.setHoleColor(Color.WHITE);

        mPiechart.setTransparentCircleColor(Color.BLACK);
        mPiechart.setTransparentCircleAlpha(110);

        mPiechart.setHoleRadius(70f);
        mPiechart.setTransparentCircleRadius(61f);

        //显示中间文字
        mPiechart.setDrawCenterText(true);

        mPiechart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mPiechart.setRotationEnabled(true);
        mPiechart.setHighlightPerTapEnabled(true);

        mPiechart.setOnChartValueSelectedListener(this);

        //填充数据
        setCharData();
        mPiechart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // The legend is disabled, so the alignment and spacing settings below only take effect if
        // it is enabled again.
        Legend l = mPiechart.getLegend();
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        mPiechart.setEntryLabelColor(Color.WHITE);
        mPiechart.setEntryLabelTextSize(12f);
    }
    /**
     * Rebuilds the two-slice chart from percentMonth. It is called from configPiechart and again
     * after the month data arrives. The first slice is the completed share and the second is the
     * remainder, so together they make 100: a value of 40 gives slices 40 and 60.
     */
    private void setCharData() {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // Caps the field itself, not a local copy. Sales of 150 against a target of 100 give 150,
        // which becomes 100 here, so the remainder slice is 0 rather than negative.
        percentMonth = Math.min(percentMonth,100);
        entries.add(new PieEntry(percentMonth));
        entries.add(new PieEntry(100-percentMonth));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        mPiechart.setRotationAngle(0);
        // Colours are matched to entries by position: the first goes to the completed slice, the
        // second to the remainder.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor("#FFFF5E2B"));
        colors.add(Color.parseColor("#FFE4F1FF"));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Values are not drawn on the slices, so the formatter, text size and colour below only
        // matter if drawing is turned back on.
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mPiechart.setData(data);

        // undo all highlights
        mPiechart.highlightValues(null);

        // Redraws with the new data set, and the short animation replays the slices on every data
        // change.
        mPiechart.invalidate();
        mPiechart.animateY(300);
    }

    /**
     * 生成中间文字
     */
    private SpannableString generateCenterSpannableText() {

        // With percentMonth 75 the text is "75%", a newline and a three-character label. The index
        // of % is 2, so the size span covers "75" and the accent colour covers "75%". The gray
        // span takes the last four characters: the newline and the label.
        SpannableString s = new SpannableString(percentMonth+"%\n完成度");
        int index = s.toString().indexOf("%");

        s.setSpan(new RelativeSizeSpan(1.8f), 0,index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF5E2B")), 0,index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_gray_dark)), s.length() - 4, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Requests the contact's target for the current year and month, each passed as a plain number
     * string such as "3". onResult receives the MonthTarget, updates the labels and percentMonth,
     * then rebuilds the chart.
     */
    private void getMonthData() {
        new ResponseProcess<MonthTarget>(this) {

            @Override
            public void onResult(MonthTarget monthTarget) throws Exception {
                monthComplete = monthTarget.getSell_money();
                monthTotal = monthTarget.getTarget();
                // Both amounts are passed through Arith.deciMal with 1000000L before the unit
                // suffix is appended. The raw values stay in the fields for the percentage.
                mTvComplete.setText(Arith.deciMal(monthTarget.getSell_money(),1000000L)+"万元");
                mTvAll.setText(Arith.deciMal(monthTarget.getTarget(),1000000L)+"万元");
                // A zero target would divide by zero in the formula below, so it is handled on its
                // own: any sales count as 100 and no sales as 0.
                if(monthTotal == 0){
                    if(monthComplete>0)
                        percentMonth = 100;
                    else
                        percentMonth = 0;
                }else{
                    // Integer division truncates. Sales 750000 against target 1000000 give 750000
                    // * 100 / 1000000 = 75; a target of 50 with sales 25 gives 50.
                    percentMonth = (int)(monthTarget.getSell_money() * 100 / monthTarget.getTarget());
                }


                // setCharData runs before the centre text is rebuilt because it caps percentMonth
                // at 100, and the text must read the capped value.
                setCharData();
                mPiechart.setCenterText(generateCenterSpannableText());
            }
        }.processResult(apiManager.getMonthTarget(contactBean.getId(),Calendar.getInstance().get(Calendar.YEAR)+"", (Calendar.getInstance().get(Calendar.MONTH)+1)+""));
    }

    /**
     * Tapped slices are highlighted by the chart itself; no further handling is needed here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }


    @Override
    public void onNothingSelected() {

    }

    /**
     * The diary and target screens receive the whole contact under "staff"; these handlers are
     * wired through debouncing listeners by the view binder.
     */
    @OnClick(R.id.mLayoutDiary)
    public void onMLayoutDiaryClicked() {
        startActivity(new Intent(this,LogEventActivity.class).putExtra("staff",contactBean));
    }

    @OnClick(R.id.mLayoutPiechart)
    public void onMLayoutPiechartClicked() {
        startActivity(new Intent(this,SellTargetActivity.class).putExtra("staff",contactBean));
    }

    @OnClick(R.id.mLayoutClient)
    public void onMLayoutClientClicked() {
        // The client and worksheet screens both use WebviewActivity and differ only in which URL
        // from the contact they pass under "url".
        startActivity(new Intent(this,WebviewActivity.class).putExtra("url",contactBean.getHis_customer_url()));
    }

    @OnClick(R.id.mLayoutWorksheet)
    public void onMLayoutWorksheetClicked() {
        startActivity(new Intent(this,WebviewActivity.class).putExtra("url",contactBean.getHis_worksheet_url()));
    }

    @OnClick(R.id.mRtvCall)
    public void onViewClicked() {
        // The mobile number is wrapped in a Uri and handed to the dispatcher. The dispatcher calls
        // call directly when CALL_PHONE is already held and asks for it first otherwise.
        ProfileActivityPermissionsDispatcher.callWithPermissionCheck(this,Uri.parse(contactBean.getMobile()));
    }

    /**
     * The result must be forwarded, or a pending call is never placed after the user grants the
     * permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached through the dispatcher once CALL_PHONE is held. The tel: URI is built from the Uri's
     * string form, which is the mobile number passed in.
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    public void call(Uri uri){
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+uri));
        // The explicit check keeps startActivity from running without the permission; in that case
        // only a toast is shown.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "没有拨打电话权限", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);
    }

    /**
     * Called when the system says an explanation should come first. The request passed on offers
     * proceed, which asks again, and cancel, which reports the denial.
     */
    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void  showRationaleForCall(final PermissionRequest request) {
        showPermissionRationale(request, "应用将要打电话权限");
    }

    /**
     * Used for a refusal while the system would still show a rationale, so the user can be asked
     * again later.
     */
    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void showCallDenied() {
        Toast.makeText(this, "拒绝该权限将无法拨打电话", Toast.LENGTH_SHORT).show();
    }

    /**
     * Used when a refusal leaves no rationale to show. Both buttons only close the dialog, and
     * setCancelable(false) blocks dismissing it with back or an outside tap.
     */
    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void onCallNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setCancelable(false)
                .setMessage("您已经禁止了拨打电话,是否现在去开启").show();
    }
}
