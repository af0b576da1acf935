/*
 * Tests the Me tab of the home screen and the sales-target screen behind its month card, under
 * Robolectric against a stub server. meTab signs in the given staff member, starts home and
 * switches to the tab. targets then opens the target screen once the plan has loaded. Staff s1 is
 * on the free plan, where every target change opens an upgrade dialog. s2, after the company type
 * is changed, picks months and years on number wheels and edits targets in text dialogs, which are
 * checked against targets and sales read straight from the server.
 */
package com.uf1688.waterfilter.ui;

import static com.uf1688.waterfilter.Ui.click;
import static com.uf1688.waterfilter.Ui.follow;
import static com.uf1688.waterfilter.Ui.start;
import static com.uf1688.waterfilter.Ui.started;
import static com.uf1688.waterfilter.Ui.text;
import static com.uf1688.waterfilter.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
import com.uf1688.stub.StubServer;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.Stub;
import com.uf1688.waterfilter.ui.dialog.UpgradeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The Me tab and the sales targets behind its month card. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Stub.server();
    }

    /**
     * Signing in comes before start, so home loads as that staff member.
     */
    private HomeActivity meTab(String staffId) {
        Stub.signIn(staffId);
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.mLayoutMe);
        return home;
    }

    private static String meText(HomeActivity home, int id) {
        // Reads from the fragment's own view tree rather than the activity's.
        return text(home.meFragment.getView(), id);
    }

    @Test
    public void meTabShowsTheAccountPlanSloganMonthAndEntries() {
        HomeActivity home = meTab("s1");
        View me = home.meFragment.getView();
        // Account data arrives after the tab opens, so the plan label is waited for before the
        // other fields are read.
        Stub.waitFor("the plan", () -> meText(home, R.id.tvGrade).equals("当前：免费版"));
        assertEquals("张伟", meText(home, R.id.mTvName));
        assertEquals("1001", meText(home, R.id.mTvCode));
        assertEquals("清泉净水科技", meText(home, R.id.mTvComName));
        assertEquals("QQ8888", meText(home, R.id.mTvComCode));
        assertEquals("有效期至：长期有效", meText(home, R.id.tvDate));
        assertEquals("员工数量：7/10", meText(home, R.id.tvNum));
        assertEquals("升级", meText(home, R.id.mTvUpgrade));
        assertEquals(View.VISIBLE, me.findViewById(R.id.mTvFreeLable).getVisibility());
        // On the month card, 0.60 sold against a 2.00 target gives the 30% in the chart's centre.
        Stub.waitFor("the slogans and the month", () -> meText(home, R.id.mTvSologanNum).equals("128")
                && meText(home, R.id.mTvComplete).equals("0.60万元"));
        assertEquals("2.00万元", meText(home, R.id.mTvTotal));
        assertEquals("30%\n完成度", ((PieChart) me.findViewById(R.id.pieChart)).getCenterText().toString());
        assertEquals("当前版本：1.3.8", meText(home, R.id.mTvCurVersion));

        ViewGroup mine = me.findViewById(R.id.mLayoutSecond);
        // The entries appear as children once they load. The first opens the work log, and the
        // second passes a page url.
        Stub.waitFor("the mine entries", () -> mine.getChildCount() == 3);
        assertEquals("工作日志", text(mine.getChildAt(0), R.id.mTvTitle));
        click(mine.getChildAt(0));
        follow(home, LogEventActivity.class);
        click(mine.getChildAt(1));
        assertEquals("https://www.example.com/app/my-customers", started(home).getStringExtra("url"));

        String[][] pages = {{"mLayoutAbout", "关于我们"}, {"mLayoutPC", "电脑版"}, {"mLayoutInvite", "邀请加入"}, {"mLayoutDoc", "使用教程"}};
        int[] ids = {R.id.mLayoutAbout, R.id.mLayoutPC, R.id.mLayoutInvite, R.id.mLayoutDoc};
        // Each page intent carries its title, and only the invite page sets isInvitePage to true.
        for (int i = 0; i < ids.length; i++) {
            click(me.findViewById(ids[i]));
            Intent page = started(home);
            assertEquals(pages[i][1], page.getStringExtra("title"));
            assertEquals(ids[i] == R.id.mLayoutInvite, page.getBooleanExtra("isInvitePage", false));
        }
        // Support and update answer with toasts instead of opening screens.
        click(me.findViewById(R.id.mLayoutKefu));
        toast("客服暂时无法连接");
        click(me.findViewById(R.id.mLayoutUpdate));
        toast("已经是最新版本");
        click(me.findViewById(R.id.mLayoutChangeAccount));
        follow(home, ChangeAccountActivity.class);
        click(me.findViewById(R.id.mLayoutPsw));
        follow(home, ModifyPswActivity.class);
    }

    private SellTargetActivity targets(HomeActivity home) {
        View me = home.meFragment.getView();
        // The plan label is waited for before the month card is tapped.
        Stub.waitFor("the upgrade url", () -> meText(home, R.id.tvGrade).startsWith("当前："));
        click(me.findViewById(R.id.mLayoutFirst));
        SellTargetActivity targets = follow(home, SellTargetActivity.class);
        // Waits until both the month total and the year total have text.
        Stub.waitFor("both figures", () -> !text(targets, R.id.mTvMTotal).isEmpty() && !text(targets, R.id.mTvYTotal).isEmpty());
        return targets;
    }

    @Test
    public void freePlanTurnsEveryTargetChangeIntoTheUpgradeDialog() {
        SellTargetActivity targets = targets(meTab("s1"));
        assertEquals("0.6万元", text(targets, R.id.mTvMComplet));
        assertEquals("2.0万元", text(targets, R.id.mTvMTotal));
        assertEquals(View.VISIBLE, targets.findViewById(R.id.mLayoutUpgrade).getVisibility());
        // Each of the four controls opens an upgrade dialog. The dialog is dismissed so that the
        // next tap's dialog is the latest one.
        for (int id : new int[] {R.id.mLayoutMonth, R.id.mLayoutYear, R.id.mTvEditMonth, R.id.mTvEditYear}) {
            click(targets, id);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown instanceof UpgradeDialog);
            assertTrue(shown.isShowing());
            shown.dismiss();
        }
        click(targets, R.id.mLayoutMonth);
        // The dialog's upgrade button starts a page whose url carries the company code.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mTvUpgrade));
        Intent upgrade = started(targets);
        assertEquals("https://www.example.com/upgrade?company=QQ8888", upgrade.getStringExtra("url"));
        // s1 still has exactly one stored target, so none of these taps saved a change.
        assertTrue(server.findAll("targets", t -> t.get("staff_id").getAsString().equals("s1")).size() == 1);
    }

    /**
     * Collects every NumberPicker depth-first in child order. The tests take the first as the year
     * wheel and the second as the month wheel.
     */
    private static List<NumberPicker> wheels(View root) {
        List<NumberPicker> found = new ArrayList<>();
        if (root instanceof NumberPicker) found.add((NumberPicker) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(wheels(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    /**
     * Sums the money of staffId's sales in year, where month 0 takes the whole year. For two sales
     * of 300000 and 200000 in that year, the result is 500000.
     */
    private long sales(String staffId, int year, int month) {
        long total = 0;
        for (JsonObject sale : server.findAll("sales", s -> s.get("staff_id").getAsString().equals(staffId)
                && s.get("year").getAsInt() == year && (month == 0 || s.get("month").getAsInt() == month))) {
            total += sale.get("money").getAsLong();
        }
        return total;
    }

    @Test
    public void paidPlanPicksOtherMonthsAndYearsAndStoresNewTargets() {
        // The company type is changed before sign-in, so s2 loads on the paid plan, without the
        // upgrade block.
        server.byId("companies", "c1").addProperty("company_type", "worksheet");
        HomeActivity home = meTab("s2");
        SellTargetActivity targets = targets(home);
        assertEquals("0.35万元", text(targets, R.id.mTvMComplet));
        assertEquals("1.0万元", text(targets, R.id.mTvMTotal));
        // 0.35 sold against a 1.0 target gives 35%.
        assertEquals("35%\n完成度", ((PieChart) targets.findViewById(R.id.mMonthChart)).getCenterText().toString());
        assertEquals(View.GONE, targets.findViewById(R.id.mLayoutUpgrade).getVisibility());

        // Last month is taken from today, so in January its year is the previous one. Both wheels
        // are set from it for that reason.
        LocalDate last = LocalDate.now().minusMonths(1);
        click(targets, R.id.mLayoutMonth);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> ym = wheels(picker.getWindow().getDecorView());
        ym.get(0).setValue(last.getYear());
        ym.get(1).setValue(last.getMonthValue());
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(last.getYear() + "年" + last.getMonthValue() + "月", text(targets, R.id.mTvMonthSelected));
        Stub.waitFor("last month's figures", () -> text(targets, R.id.mTvMComplet).equals("0.5万元"));
        assertEquals("0.4万元", text(targets, R.id.mTvMTotal));
        // Last month's 0.5 sold exceeds its 0.4 target, and the centre shows 100%.
        assertEquals("100%\n完成度", ((PieChart) targets.findViewById(R.id.mMonthChart)).getCenterText().toString());

        int lastYear = LocalDate.now().getYear() - 1;
        click(targets, R.id.mLayoutYear);
        AlertDialog years = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = wheels(years.getWindow().getDecorView()).get(0);
        // One below the year wheel's maximum gives last year, as the label check that follows
        // confirms.
        year.setValue(year.getMaxValue() - 1);
        click(years.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(lastYear + "年", text(targets, R.id.mTvYearSelected));
        // The expected figure is the stored sales total divided by 1000000. That is the factor of
        // 100 seen in stored targets (20000 stored as 2000000) times 10000 for the 万元 unit.
        String lastYearSales = com.uf1688.mylibrary.util.Arith.deciMal(sales("s2", lastYear, 0), 1000000) + "万元";
        Stub.waitFor("last year's figures", () -> text(targets, R.id.mTvYComplete).equals(lastYearSales));
        assertEquals("0.0万元", text(targets, R.id.mTvYTotal));

        // The month edit applies to the picked month, which is last month. 20000 is stored as
        // 2000000 and shown as 2.0万元, and 0.5 sold against 2.0 gives 25%.
        click(targets, R.id.mTvEditMonth);
        Dialog edit = ShadowDialog.getLatestDialog();
        type(edit, "20000");
        click(edit.findViewById(R.id.mTvOk));
        Stub.waitFor("the new month target", () -> text(targets, R.id.mTvMTotal).equals("2.0万元"));
        assertEquals(2000000L, target("s2", last.getYear(), last.getMonthValue()));
        assertEquals("25%\n完成度", ((PieChart) targets.findViewById(R.id.mMonthChart)).getCenterText().toString());

        // The year edit stores 150000 as 15000000 under month 0, the year slot.
        click(targets, R.id.mTvEditYear);
        edit = ShadowDialog.getLatestDialog();
        type(edit, "150000");
        click(edit.findViewById(R.id.mTvOk));
        Stub.waitFor("the new year target", () -> text(targets, R.id.mTvYTotal).equals("15.0万元"));
        assertEquals(15000000L, target("s2", lastYear, 0));

        // Going back finishes the screen with RESULT_OK for the caller.
        targets.onBackPressed();
        assertTrue(targets.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(targets).getResultCode());
    }

    /**
     * Both the month and the year edit dialogs take the value in mEtContent.
     */
    private static void type(Dialog dialog, String text) {
        ((android.widget.EditText) dialog.findViewById(R.id.mEtContent)).setText(text);
    }

    /**
     * Reads the stored target of staffId for year and month, where month 0 holds the year target.
     * The test expects exactly one match.
     */
    private long target(String staffId, int year, int month) {
        return server.find("targets", t -> t.get("staff_id").getAsString().equals(staffId) && t.get("year").getAsInt() == year
                && t.get("month").getAsInt() == month).get("target").getAsLong();
    }
}
