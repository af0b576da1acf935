/*
 * Exercises the diary screens while signed in as s1. These are LogEventActivity, which hosts
 * MyDiaryFragment and OtherDiaryFragment, the to-do and diary editors, and CalendActivity. Tests
 * seed or read the server's logs and plans tables and open screens through the Ui helpers. They
 * deliver activity results by hand with shadowOf(...).receiveResult, so the parent screen reloads.
 * Helpers find a fragment's view by its type, wait for a list to reach a given row count, and
 * total visitor numbers either from the line chart or from the server's logs for a month, so the
 * two totals can be compared.
 */
package com.uf1688.waterfilter.ui;

import static com.uf1688.waterfilter.Ui.click;
import static com.uf1688.waterfilter.Ui.follow;
import static com.uf1688.waterfilter.Ui.parcelled;
import static com.uf1688.waterfilter.Ui.row;
import static com.uf1688.waterfilter.Ui.start;
import static com.uf1688.waterfilter.Ui.started;
import static com.uf1688.waterfilter.Ui.text;
import static com.uf1688.waterfilter.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uf1688.stub.StubServer;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.Stub;
import com.uf1688.waterfilter.bean.ContactBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** My diary, to-dos, writing the diary, the team's diaries and the calendar. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Stub.server();
        Stub.signIn("s1");
    }

    /**
     * Returns the view of the first attached fragment of the given type, and fails the test if
     * none is attached.
     */
    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Waits until the adapter holds exactly count rows, because lists fill asynchronously after a
     * screen opens.
     */
    private static RecyclerView rows(View page, int id, int count) {
        RecyclerView list = page.findViewById(id);
        Stub.waitFor(count + " rows", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Finds the server's plan row whose content matches exactly.
     */
    private JsonObject plan(String content) {
        return server.find("plans", p -> p.get("content").getAsString().equals(content));
    }

    @Test
    public void myDiaryShowsTodaysLogCountsAndToDos() {
        // Seeds today's log for s1 with a count of 7 and s2 as its only report recipient.
        JsonObject log = new JsonObject();
        log.addProperty("staff_id", "s1");
        log.addProperty("day", LocalDate.now().toString());
        log.addProperty("content", "巡店并培训新员工");
        log.addProperty("num", 7);
        JsonArray to = new JsonArray();
        to.add("s2");
        log.add("report_to", to);
        server.table("logs").add(log);

        LogEventActivity diary = start(LogEventActivity.class);
        View mine = page(diary, MyDiaryFragment.class);
        Stub.waitFor("the log", () -> "巡店并培训新员工".equals(text(mine, R.id.mTvDiary)));
        assertEquals("7", text(mine, R.id.mTvNum));
        // The counts list has two rows, and the first one shows three new customers.
        RecyclerView counts = rows(mine, R.id.mRvClient, 2);
        assertEquals("新增客户", text(row(counts, 0), R.id.mTvTitle));
        assertEquals("3", text(row(counts, 0), R.id.mTvNum));
        // The pending to-do shows its complete button. The finished one shows its completion time
        // and hides the button.
        RecyclerView todos = rows(mine, R.id.mRvEvent, 2);
        assertEquals("回访王先生的净水器", text(row(todos, 0), R.id.mTvContent));
        assertEquals(View.VISIBLE, row(todos, 0).findViewById(R.id.mBtnComplete).getVisibility());
        assertEquals("整理客户资料", text(row(todos, 1), R.id.mTvContent));
        assertEquals(View.VISIBLE, row(todos, 1).findViewById(R.id.mTvTimeComplete).getVisibility());
        assertEquals(View.GONE, row(todos, 1).findViewById(R.id.mBtnComplete).getVisibility());

        // Editing opens the diary writer already filled with today's text and its recipient.
        click(mine.findViewById(R.id.mTvEdit));
        WriteDiaryActivity write = follow(diary, WriteDiaryActivity.class);
        assertEquals("巡店并培训新员工", text(write, R.id.mEtDiary));
        assertEquals("李娜", text(row(write.findViewById(R.id.mRvCheck), 0), R.id.mTvName));
    }

    @Test
    public void toDosAreAddedEditedAndCompletedOnlyOnOwnToday() {
        LogEventActivity diary = start(LogEventActivity.class);
        View mine = page(diary, MyDiaryFragment.class);
        rows(mine, R.id.mRvEvent, 2);
        click(mine.findViewById(R.id.mTvAddEvent));
        // The intent the diary started is captured and replayed into AddEventActivity. The result
        // is later delivered back with that same intent, so the diary reloads its to-dos.
        Intent addIntent = started(diary);
        AddEventActivity add = start(AddEventActivity.class, parcelled(addIntent));
        type(add, R.id.mEtContent, "给李老板送滤芯");
        click(add, R.id.topbar_right);
        Stub.waitFor("the new to-do saved", add::isFinishing);
        shadowOf(diary).receiveResult(addIntent, Activity.RESULT_OK, null);
        RecyclerView todos = rows(mine, R.id.mRvEvent, 3);
        assertEquals(1, plan("给李老板送滤芯").get("state").getAsInt());
        // The new to-do may come first or second, so its position is read from the list rather
        // than assumed.
        int added = text(row(todos, 0), R.id.mTvContent).equals("给李老板送滤芯") ? 0 : 1;

        click(row(todos, added).findViewById(R.id.mTvEdit));
        Intent editIntent = started(diary);
        AddEventActivity edit = start(AddEventActivity.class, parcelled(editIntent));
        assertEquals("编辑待办事项", text(edit, R.id.topbar_title));
        assertEquals("给李老板送滤芯", text(edit, R.id.mEtContent));
        type(edit, R.id.mEtContent, "给李老板送两支滤芯");
        click(edit, R.id.topbar_right);
        Stub.waitFor("the edit saved", edit::isFinishing);
        shadowOf(diary).receiveResult(editIntent, Activity.RESULT_OK, null);
        Stub.waitFor("the edited row", () -> text(row(todos, added), R.id.mTvContent).equals("给李老板送两支滤芯"));

        // Completing moves the edited row to the last position, sets its state to 2 and shows
        // today's date with a two-digit month and day.
        click(row(todos, added).findViewById(R.id.mBtnComplete));
        Stub.waitFor("moved to done", () -> text(row(todos, 2), R.id.mTvContent).equals("给李老板送两支滤芯"));
        assertEquals(2, plan("给李老板送两支滤芯").get("state").getAsInt());
        LocalDate today = LocalDate.now();
        assertEquals(String.format("%d年%02d月%02d日", today.getYear(), today.getMonthValue(), today.getDayOfMonth()),
                text(row(todos, 2), R.id.mTvTimeComplete));

        ContactBean colleague = new com.google.gson.Gson().fromJson("{id:'s2',real_name:'李娜'}", ContactBean.class);
        // In a colleague's diary the complete, edit and add controls and the tab bar are all
        // hidden, so only the signed-in staff member's own diary can change.
        LogEventActivity hers = start(LogEventActivity.class, new Intent().putExtra("staff", colleague));
        View herPage = page(hers, MyDiaryFragment.class);
        RecyclerView herTodos = rows(herPage, R.id.mRvEvent, 1);
        assertEquals("上门换芯", text(row(herTodos, 0), R.id.mTvContent));
        assertEquals(View.GONE, row(herTodos, 0).findViewById(R.id.mBtnComplete).getVisibility());
        assertEquals(View.GONE, row(herTodos, 0).findViewById(R.id.mTvEdit).getVisibility());
        assertEquals(View.GONE, herPage.findViewById(R.id.mTvAddEvent).getVisibility());
        assertEquals(View.GONE, hers.findViewById(R.id.mLayoutTab).getVisibility());
    }

    @Test
    public void writtenDiaryShowsInMyDiaryAndInTheChosenColleaguesTeamPage() {
        LogEventActivity diary = start(LogEventActivity.class);
        View mine = page(diary, MyDiaryFragment.class);
        rows(mine, R.id.mRvEvent, 2);
        click(mine.findViewById(R.id.mTvEdit));
        Intent writeIntent = started(diary);
        WriteDiaryActivity write = start(WriteDiaryActivity.class, parcelled(writeIntent));
        type(write, R.id.mEtDiary, "完成三台净水器安装");
        type(write, R.id.mEtNum, "5");
        // Row 0 of the recipient list opens the chooser, and row 5 there is s3.
        click(row(write.findViewById(R.id.mRvCheck), 0));
        ContactChooseActivity chooser = follow(write, ContactChooseActivity.class);
        RecyclerView staff = rows(chooser.findViewById(android.R.id.content), R.id.mRvContent, 7);
        click(row(staff, 5));
        click(chooser, R.id.topbar_right);
        // Delivers the chooser's result by hand, so the writer holds s3 as the recipient before it
        // posts.
        shadowOf(write).receiveResult(new Intent(write, ContactChooseActivity.class), Activity.RESULT_OK, parcelled(shadowOf(chooser).getResultIntent()));
        click(write, R.id.topbar_right);
        Stub.waitFor("the posted diary", write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        // The posted log is today's row for s1, with the typed text, the count 5 and s3 as its
        // only recipient.
        JsonObject log = server.find("logs", l -> l.get("staff_id").getAsString().equals("s1") && l.get("day").getAsString().equals(LocalDate.now().toString()));
        assertEquals("完成三台净水器安装", log.get("content").getAsString());
        assertEquals(5, log.get("num").getAsInt());
        assertEquals("[\"s3\"]", log.getAsJsonArray("report_to").toString());
        shadowOf(diary).receiveResult(writeIntent, Activity.RESULT_OK, null);
        Stub.waitFor("my diary updated", () -> "完成三台净水器安装".equals(text(mine, R.id.mTvDiary)) && "5".equals(text(mine, R.id.mTvNum)));

        // After signing in as s3, the team page lists the diary that s1 sent.
        Stub.signIn("s3");
        LogEventActivity his = start(LogEventActivity.class);
        RecyclerView reports = rows(page(his, OtherDiaryFragment.class), R.id.mRvContent, 1);
        assertEquals("张伟", text(row(reports, 0), R.id.mTvName));
        assertEquals("完成三台净水器安装", text(row(reports, 0), R.id.mTvContent));
    }

    @Test
    public void teamDiariesArriveNewestFirstPagedAndOpenTheColleaguesDay() {
        LogEventActivity diary = start(LogEventActivity.class);
        click(diary, R.id.mTvOtherDiary);
        assertTrue(diary.findViewById(R.id.mTvOtherDiary).isSelected());
        View team = page(diary, OtherDiaryFragment.class);
        // The first page holds ten reports, and their date texts, compared as strings, never rise
        // from one row to the next. Loading more adds two reports, for twelve in all.
        RecyclerView reports = rows(team, R.id.mRvContent, 10);
        String[] days = new String[10];
        for (int i = 0; i < 10; i++) days[i] = text(row(reports, i), R.id.mTvTime);
        for (int i = 1; i < 10; i++) assertTrue(days[i - 1].compareTo(days[i]) >= 0);
        assertEquals("今天拜访了1位客户", text(row(reports, 0), R.id.mTvContent));
        ((SmartRefreshLayout) team.findViewById(R.id.mRefreshLayout)).autoLoadMore();
        rows(team, R.id.mRvContent, 12);

        // Opening the second report shows that colleague's day, with their diary, name and count.
        click(row(reports, 1));
        LogEventActivity theirs = follow(diary, LogEventActivity.class);
        View their = page(theirs, MyDiaryFragment.class);
        Stub.waitFor("their log", () -> "今天拜访了2位客户".equals(text(their, R.id.mTvDiary)));
        assertEquals("安琪", text(their, R.id.mTvName));
        assertEquals("2", text(their, R.id.mTvNum));
    }

    /**
     * Walks each week row of the month view and returns the first cell whose tag is a calendar
     * entry with that day number.
     */
    private static View dayCell(View calendar, int day) {
        ViewGroup month = (ViewGroup) calendar;
        for (int w = 0; w < month.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) month.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                Object tag = week.getChildAt(d).getTag();
                if (tag != null && ((com.haibin.calendarview.Calendar) tag).getDay() == day) return week.getChildAt(d);
            }
        }
        throw new AssertionError("no day " + day);
    }

    /**
     * A day counts as marked when the last colour set on its GradientDrawable background is
     * non-zero.
     */
    private static boolean marked(View cell) {
        return shadowOf((android.graphics.drawable.GradientDrawable) cell.getBackground()).getLastSetColor() != 0;
    }

    private static int visitors(LineChart chart) {
        ILineDataSet set = chart.getData().getDataSets().get(0);
        int total = 0;
        for (com.github.mikephil.charting.data.Entry e : set.getValues()) total += (int) e.getY();
        return total;
    }

    /**
     * The first eight characters of an ISO date are the year, dash, month and dash, so the prefix
     * match picks that month's logs.
     */
    private int visitorsIn(LocalDate month) {
        int total = 0;
        for (JsonObject log : server.findAll("logs", l -> l.get("staff_id").getAsString().equals("s1")
                && l.get("day").getAsString().startsWith(month.toString().substring(0, 8)))) {
            total += log.get("num").getAsInt();
        }
        return total;
    }

    @Test
    public void calendarMarksLoggedDaysChartsTheMonthAndOpensADay() {
        LogEventActivity diary = start(LogEventActivity.class);
        click(diary, R.id.topbar_right);
        CalendActivity calendar = follow(diary, CalendActivity.class);
        LineChart chart = calendar.findViewById(R.id.lineChart);
        Stub.waitFor("the month's chart", () -> chart.getData() != null);
        LocalDate today = LocalDate.now();
        // The dataset label is the fixed text followed by the month's total of visitors.
        assertEquals("接待客户" + visitorsIn(today), chart.getData().getDataSets().get(0).getLabel());
        View month = calendar.findViewById(R.id.calendarView);
        LocalDate yesterday = today.minusDays(1);
        // Yesterday is checked as marked only when it falls in the current month. Today's cell
        // must be unmarked.
        if (yesterday.getMonth() == today.getMonth()) assertTrue(marked(dayCell(month, yesterday.getDayOfMonth())));
        assertTrue(!marked(dayCell(month, today.getDayOfMonth())));

        // January moves to February and any other month to the one before it, so the new month
        // always differs from the current one and stays in the same year.
        LocalDate other = today.withDayOfMonth(1).withMonth(today.getMonthValue() == 1 ? 2 : today.getMonthValue() - 1);
        click(calendar, R.id.tv_month_day);
        // The picker's month items are zero-based, so month m sits at index m - 1.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(other.getMonthValue() - 1);
        // The chart must hold one point per day of that month, and its points must add up to the
        // server's total of visitors.
        Stub.waitFor("the other month's chart", () -> visitors(chart) == visitorsIn(other)
                && chart.getData().getDataSets().get(0).getValues().size() == other.lengthOfMonth());
        for (JsonObject log : server.findAll("logs", l -> l.get("staff_id").getAsString().equals("s1")
                && l.get("day").getAsString().startsWith(other.toString().substring(0, 8)))) {
            assertTrue(marked(dayCell(month, LocalDate.parse(log.get("day").getAsString()).getDayOfMonth())));
        }

        // Thirty-five days back always falls in an earlier month, because no month is longer than
        // 31 days. That month is opened directly through the calendar extra.
        LocalDate earlier = today.minusDays(35);
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(earlier.getYear());
        day.setMonth(earlier.getMonthValue());
        day.setDay(earlier.getDayOfMonth());
        CalendActivity opened = start(CalendActivity.class, new Intent().putExtra("calendar", day));
        LineChart openedChart = opened.findViewById(R.id.lineChart);
        Stub.waitFor("the other month's data", () -> openedChart.getData() != null && visitors(openedChart) == visitorsIn(earlier));
        assertTrue(marked(dayCell(opened.findViewById(R.id.calendarView), earlier.getDayOfMonth())));
        // After one more second of idling, the chart must still total that month's visitors.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(visitorsIn(earlier), visitors(openedChart));

        // Clicking that day opens its diary, which offers no add button for a past day.
        click(dayCell(opened.findViewById(R.id.calendarView), earlier.getDayOfMonth()));
        LogEventActivity thatDay = follow(opened, LogEventActivity.class);
        View page = page(thatDay, MyDiaryFragment.class);
        Stub.waitFor("that day's log", () -> "月底盘点滤芯库存".equals(text(page, R.id.mTvDiary)));
        assertEquals(View.GONE, page.findViewById(R.id.mTvAddEvent).getVisibility());
    }
}
