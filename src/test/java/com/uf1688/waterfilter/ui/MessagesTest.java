/*
 * Drives the home screen's messages tab under Robolectric against a StubServer, checking the
 * activity list and the notification list with its group and read filters. setUp signs in as s1,
 * opens the tab and keeps the root views of the ActivityFragment and NotifyFragment pages. Every
 * test reads rows through list(), which waits until the adapter holds the expected count, so no
 * assertion runs against a half-loaded page. Expected values come from the server's tables through
 * table, byId and findAll. Tests add rows there before a refresh or a posted event, then watch the
 * pages reload.
 */
package com.uf1688.waterfilter.ui;

import static com.uf1688.waterfilter.Ui.click;
import static com.uf1688.waterfilter.Ui.row;
import static com.uf1688.waterfilter.Ui.start;
import static com.uf1688.waterfilter.Ui.started;
import static com.uf1688.waterfilter.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.uf1688.stub.StubServer;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.RxBus;
import com.uf1688.waterfilter.Stub;
import com.uf1688.waterfilter.event.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** The messages tab: activities and work notifications with their filters and read state. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Server the pages load from; tests read expected rows from its tables and append rows to them
     * before a reload.
     */
    private StubServer server;
    /**
     * Root view of the ActivityFragment page, found in setUp; it stays null if the tab holds no
     * such page, and the tests then fail on first use.
     */
    private View activities;
    private View notices;

    @Before
    public void setUp() {
        server = Stub.server();
        Stub.signIn("s1");
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.mLayoutMsg);
        // The tab's pages are child fragments of msgFragment, so they are found by type rather
        // than by position; if a type occurred twice, the later one would win.
        for (Fragment page : home.msgFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof ActivityFragment) activities = page.getView();
            if (page instanceof NotifyFragment) notices = page.getView();
        }
    }

    /**
     * Waits until the adapter reports exactly count items, so a count passed on the way (10 before
     * 12 while paging) only matches once it is reached; returns the list for row lookups.
     */
    private static RecyclerView list(View page, int id, int count) {
        RecyclerView list = page.findViewById(id);
        Stub.waitFor(count + " rows", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Formats Unix seconds as a row shows them: year, zero-padded month (Calendar months start at
     * 0, hence +1, so January gives 01), day, one or two spaces, then HH:mm in the default time
     * zone. Activities use one space and notifications two.
     */
    private static String shownTime(long seconds, boolean withSpaces) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000L);
        return String.format("%d年%02d月%02d日%s%02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), withSpaces ? "  " : " ", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    /**
     * True only when the ClassicsFooter is visible and its first child shows
     * REFRESH_FOOTER_NOTHING, the footer's no-more-data text.
     */
    private static boolean noMoreShown(View page) {
        SmartRefreshLayout layout = page.findViewById(R.id.mRefreshLayout);
        ClassicsFooter footer = (ClassicsFooter) layout.getRefreshFooter();
        return footer.getVisibility() == View.VISIBLE && ClassicsFooter.REFRESH_FOOTER_NOTHING.equals(
                ((android.widget.TextView) footer.getChildAt(0)).getText().toString());
    }

    @Test
    public void activitiesPageUntilTheLastAndReload() {
        // The first page holds 10 activities; row 0 must show the first stored row's send_time,
        // formatted with one space.
        RecyclerView list = list(activities, R.id.mRvContent, 10);
        View first = row(list, 0);
        assertEquals(shownTime(server.table("activities").get(0).get("send_time").getAsLong(), false), text(first, R.id.mTvTime));
        // The cover loads asynchronously, so the test waits for a drawable before measuring; the
        // card's height must end at the image's bottom, meaning nothing is laid out below the
        // cover.
        Stub.waitFor("the cover", () -> ((ImageView) row(list, 0).findViewById(R.id.mIvImg)).getDrawable() != null);
        View card = row(list, 0).findViewById(R.id.mLayoutContent);
        assertEquals(card.findViewById(R.id.mIvImg).getBottom(), card.getHeight());
        HomeActivity home = (HomeActivity) activities.getContext();
        // Both the messages and the contacts fragments are expected to show an empty left top-bar
        // text.
        assertEquals("", text(home.msgFragment.getView(), R.id.topbar_left));
        assertEquals("", text(home.contactFragment.getView(), R.id.topbar_left));

        SmartRefreshLayout layout = activities.findViewById(R.id.mRefreshLayout);
        // The second page brings the total to 12, after which the footer shows no-more and a
        // further autoLoadMore is expected to return false.
        assertTrue(layout.autoLoadMore());
        list(activities, R.id.mRvContent, 12);
        assertTrue(noMoreShown(activities));
        assertFalse(layout.autoLoadMore());

        // A row with a later send_time is appended. After autoRefresh the list drops back to a
        // first page of 10 with this row on top, so the order is newest first and a refresh
        // replaces rather than appends. Loading more then gives 13, the earlier 12 plus this one.
        JsonObject newest = new JsonObject();
        newest.addProperty("send_time", 1766000000L);
        newest.addProperty("cover_url", "/images/activity-new.png");
        server.table("activities").add(newest);
        layout.autoRefresh();
        list(activities, R.id.mRvContent, 10);
        assertEquals(shownTime(1766000000L, false), text(row(list, 0), R.id.mTvTime));
        assertTrue(layout.autoLoadMore());
        list(activities, R.id.mRvContent, 13);
    }

    @Test
    public void notificationsShowTheirDetailsAndPageUntilTheLast() {
        // Four category chips; the first is selected by default and the fourth is the system
        // group.
        RecyclerView cates = list(notices, R.id.mRvCates, 4);
        assertEquals("全部", text(row(cates, 0), R.id.mTvCate));
        assertTrue(row(cates, 0).findViewById(R.id.mTvCate).isSelected());
        assertEquals("系统", text(row(cates, 3), R.id.mTvCate));

        // First page of 20 notifications. Row 0 is n1: its time uses the two-space format, its
        // detail is its fields one per line with a trailing newline, and its state line differs
        // from row 1's confirm prompt.
        RecyclerView list = list(notices, R.id.mRvList, 20);
        View first = row(list, 0);
        JsonObject n1 = server.byId("notifications", "n1");
        assertEquals("新工单", text(first, R.id.mTvTitle));
        assertEquals("客户1预约了上门安装", text(first, R.id.mTvDes));
        assertEquals(shownTime(n1.get("create_time").getAsLong(), true), text(first, R.id.mTvTime));
        assertEquals("工单号:GD0001\n地址:滨江路1号\n", text(first, R.id.mTvDetail));
        assertEquals("点击查看详情", text(first, R.id.mTvState));
        assertEquals("点击确认收到", text(row(list, 1), R.id.mTvState));

        SmartRefreshLayout layout = notices.findViewById(R.id.mRefreshLayout);
        // The second page brings the total to 26; the next load finds nothing, and the footer
        // reaches no-more asynchronously, hence waitFor instead of a direct check.
        assertTrue(layout.autoLoadMore());
        list(notices, R.id.mRvList, 26);
        assertTrue(layout.autoLoadMore());
        Stub.waitFor("no more", () -> noMoreShown(notices));
    }

    @Test
    public void groupAndReadFiltersMatchWhatTheServerStored() {
        RecyclerView cates = list(notices, R.id.mRvCates, 4);
        list(notices, R.id.mRvList, 20);
        // Chip 1 filters to the order group; the expected count is whatever the server holds for
        // group order, so the test does not rely on a fixed seed size.
        click(row(cates, 1));
        long orders = server.findAll("notifications", n -> n.get("group").getAsString().equals("order")).size();
        RecyclerView list = list(notices, R.id.mRvList, (int) orders);
        for (int i = 0; i < orders; i++) assertEquals("新工单", text(row(list, i), R.id.mTvTitle));
        assertTrue(row(cates, 1).findViewById(R.id.mTvCate).isSelected());

        // The read filter is a PopupWindow, fetched as the latest popup from Robolectric's
        // application shadow. Choosing read closes it, changes the label and narrows the list to
        // order notices whose read_by contains s1, with the first such stored row on top.
        click(notices.findViewById(R.id.mLayoutRead));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.mTvRead));
        assertFalse(popup.isShowing());
        assertEquals("已读", text(notices, R.id.mTvSelectRead));
        List<JsonObject> readOrders = server.findAll("notifications", n -> n.get("group").getAsString().equals("order")
                && n.getAsJsonArray("read_by").toString().contains("s1"));
        list(notices, R.id.mRvList, readOrders.size());
        assertEquals(readOrders.get(0).get("content").getAsString(), text(row(list, 0), R.id.mTvDes));

        // Switching to unread gives the complement of the read list: with 8 order notices of which
        // 3 are read by s1, the list shows 5.
        click(notices.findViewById(R.id.mLayoutRead));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mTvUnread));
        assertEquals("未读", text(notices, R.id.mTvSelectRead));
        list(notices, R.id.mRvList, (int) orders - readOrders.size());
    }

    @Test
    public void tappingMarksUnreadNoticesReadAndOpensTheirLinks() {
        HomeActivity home = (HomeActivity) notices.getContext();
        RecyclerView list = list(notices, R.id.mRvList, 20);
        // Tapping row 1 (n2, awaiting confirmation) records s1 in its read_by on the server; the
        // row then shows the confirmed state with its state icon visible.
        click(row(list, 1));
        Stub.waitFor("n2 read", () -> readByS1(server, "n2"));
        assertEquals("已确认", text(row(list, 1), R.id.mTvState));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.mIvState).getVisibility());

        // Row 5 (n6) carries a link: the tap starts an intent with that link in its url extra and
        // also marks the notice read.
        click(row(list, 5));
        assertEquals("https://www.example.com/app/notify/6", started(home).getStringExtra("url"));
        assertTrue(readByS1(server, "n6"));

        click(row(list, 0));
        assertEquals("https://www.example.com/app/notify/1", started(home).getStringExtra("url"));
    }

    /**
     * Searches the serialised read_by array of the stored notification for s1; the row with this
     * id must exist.
     */
    private static boolean readByS1(StubServer server, String id) {
        return server.byId("notifications", id).getAsJsonArray("read_by").toString().contains("s1");
    }

    @Test
    public void aClosedHomesPagesNoLongerAnswerEvents() {
        // A separate HomeActivity is built and driven through pause, stop and destroy; the log is
        // cleared afterwards, so only output from handling the posted event is checked.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().stop().destroy();
        org.robolectric.shadows.ShadowLog.clear();
        // Event 10004 goes onto the default RxBus and the main looper is drained; no log line may
        // start with the handler-failure prefix, so the destroyed home's pages must not react to
        // the event.
        RxBus.getDefault().post(new Event<>(10004));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            assertTrue(item.msg, !item.msg.startsWith("event handler failed"));
        }
    }

    @Test
    public void bothPagesReloadOnAnAccountSwitchOrAPayment() {
        // Both lists are loaded first, so a new top row can only come from a reload.
        list(notices, R.id.mRvList, 20);
        list(activities, R.id.mRvContent, 10);
        // The copy of n1 gets a new id and a later create_time, and the new activity a later
        // send_time. Posting event 10005 must bring each to the top of its list without any manual
        // refresh.
        JsonObject notice = server.byId("notifications", "n1").deepCopy();
        notice.addProperty("id", "n99");
        notice.addProperty("title", "付款成功");
        notice.addProperty("create_time", 1766000000L);
        server.table("notifications").add(notice);
        JsonObject newest = new JsonObject();
        newest.addProperty("send_time", 1766000000L);
        newest.addProperty("cover_url", "/images/activity-new.png");
        server.table("activities").add(newest);
        RxBus.getDefault().post(new Event<>(10005));
        RecyclerView notes = notices.findViewById(R.id.mRvList);
        Stub.waitFor("reloaded notifications", () -> "付款成功".equals(text(row(notes, 0), R.id.mTvTitle)));
        RecyclerView acts = activities.findViewById(R.id.mRvContent);
        Stub.waitFor("reloaded activities", () -> shownTime(1766000000L, false).equals(text(row(acts, 0), R.id.mTvTime)));
    }
}
