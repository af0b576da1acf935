/*
 * Drives the invitation screens under Robolectric against a stub server, signed in as s1 before
 * each test. Each test starts a screen and waits for text or row counts filled from server data.
 * It then clicks or taps and picks up the intent the screen started, and starts the next screen
 * from that intent. A screen that returns a result is finished, and its result code is handed back
 * to the starting screen with receiveResult, because no activity stack links the screens here. The
 * helpers share the row-count wait and the paging check between the partner list and the
 * withdrawal records.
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
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.uf1688.stub.StubServer;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.Stub;
import com.uf1688.waterfilter.ui.dialog.NotificationDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invitations: partners and their rewards, the bank card, withdrawals and their records. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    /**
     * Tests read and change the server's stored records, such as company c1 and its bank_info,
     * directly to set up a case or to check what a screen saved.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Each test gets a new stub server and signs in as s1, so records changed by one test do
        // not carry into the next.
        server = Stub.server();
        Stub.signIn("s1");
    }

    /**
     * Waits until the adapter holds exactly count items, then returns the list. An adapter with
     * more items than count keeps the wait going, so count must match what has actually loaded.
     */
    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.mRvDisplay);
        Stub.waitFor(count + " rows", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * True only when the footer is visible and its first child's text equals the library's no-more
     * constant. This is how the end of paging is told apart from a footer that is merely hidden.
     */
    private static boolean noMoreShown(Activity screen) {
        ClassicsFooter footer = (ClassicsFooter) ((SmartRefreshLayout) screen.findViewById(R.id.mRefreshLayout)).getRefreshFooter();
        return footer.getVisibility() == View.VISIBLE
                && ClassicsFooter.REFRESH_FOOTER_NOTHING.equals(((android.widget.TextView) footer.getChildAt(0)).getText().toString());
    }

    /**
     * Checks paging from end to end: the first page of first rows, one load-more the layout
     * accepts, then all rows. A further load-more then leaves the footer in its no-more state, and
     * after it autoLoadMore returns false. For the partner list, first is 21 and all is 23.
     */
    private static void pagesUntilTheLast(Activity screen, int first, int all) {
        rows(screen, first);
        SmartRefreshLayout layout = screen.findViewById(R.id.mRefreshLayout);
        assertTrue(layout.autoLoadMore());
        rows(screen, all);
        layout.autoLoadMore();
        Stub.waitFor("no more", () -> noMoreShown(screen));
        assertTrue(!layout.autoLoadMore());
    }

    /** Taps the screen at the middle of the view, so whatever is drawn on top there takes the tap. */
    private static void tapAt(Activity screen, int id) {
        // Advancing the clock by 100 ms runs posted work, so the view has its final position
        // before it is measured.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View target = screen.findViewById(id);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // These are the window coordinates of the centre; a view at 0,0 that is 200 wide and 80
        // high gives x 100 and y 40.
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching through the decor view lets the view drawn on top at that point take the
        // touch, which a direct click on the target would bypass.
        View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the handlers queued by the touch before the caller looks for a started intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores a bank card on company c1 before any screen loads, so the screen starts in its
     * has-card state.
     */
    private void addCard() {
        JsonObject card = new JsonObject();
        card.addProperty("bank_name", "招商银行");
        card.addProperty("bank_address", "杭州分行");
        card.addProperty("card_no", "6225880100001234");
        server.byId("companies", "c1").add("bank_info", card);
    }

    @Test
    public void myInvitesShowTheBalanceAndThePartnersPaged() {
        MyinviteActivity invites = start(MyinviteActivity.class);
        // The balance comes from the server, so the test waits for it. The add-card prompt is
        // visible because c1 has no card yet.
        Stub.waitFor("the balance", () -> text(invites, R.id.money).equals("¥1873.00"));
        assertEquals(View.VISIBLE, invites.findViewById(R.id.addBankCard).getVisibility());
        // The 23 partners come in two pages, 21 rows and then 23, so row 22 is the last one.
        pagesUntilTheLast(invites, 21, 23);
        RecyclerView list = invites.findViewById(R.id.mRvDisplay);
        assertEquals("杭州净水", text(row(list, 1), R.id.mTvName));
        assertEquals("13.00", text(row(list, 1), R.id.mTvMoney));
        assertEquals("宿迁净水", text(row(list, 22), R.id.mTvName));
        assertEquals("220.00", text(row(list, 22), R.id.mTvMoney));
    }

    @Test
    public void aPartnerShowsItsRewardsRecordsAndOwnPartners() {
        MyinviteActivity invites = start(MyinviteActivity.class);
        // Tapping the partner in row 1 opens its rewards. Its name travels in the intent, so it is
        // shown before the figures load.
        click(row(rows(invites, 21), 1));
        InviteRewardActivity partner = follow(invites, InviteRewardActivity.class);
        assertEquals("杭州净水", text(partner, R.id.mTvCompany));
        // The total of 23.00 matches the 13.00 plus 10.00 shown in the two blocks below it.
        Stub.waitFor("the rewards", () -> text(partner, R.id.mTvMoney).equals("23.00"));
        assertEquals("13.00", text(partner, R.id.mTvMoney1));
        assertEquals("10.00", text(partner, R.id.mTvMoney2));

        // The first block opens the reward records, whose header repeats that block's 13.00.
        click(partner, R.id.mLayout1);
        RewardDetailActivity records = follow(partner, RewardDetailActivity.class);
        RecyclerView list = rows(records, 3);
        assertEquals("¥13.00", text(records, R.id.mTvMoney));
        assertEquals("充值奖励", text(row(list, 1), R.id.mTvType));
        assertEquals("¥10.00", text(row(list, 1), R.id.mTvMoney));
        assertEquals("消费奖励", text(row(list, 2), R.id.mTvType));

        // The second block reuses MyinviteActivity for the partner's own partners, with its own
        // title and the partner's 10.00 as the figure.
        click(partner, R.id.mLayout2);
        MyinviteActivity theirs = follow(partner, MyinviteActivity.class);
        assertEquals("他的推广", text(theirs, R.id.topbar_title));
        assertEquals("10.00", text(theirs, R.id.mTvMoney));
        RecyclerView sub = rows(theirs, 3);
        assertEquals("东湖净水", text(row(sub, 1), R.id.mTvName));
        assertEquals("8.00", text(row(sub, 1), R.id.mTvMoney));
        // A row in the sub-partner list leads straight to that partner's reward records, which
        // have two rows here.
        click(row(sub, 2));
        RewardDetailActivity west = follow(theirs, RewardDetailActivity.class);
        rows(west, 2);
        assertEquals("¥2.00", text(west, R.id.mTvMoney));
    }

    @Test
    public void bankCardIsAddedThenEdited() {
        MyinviteActivity invites = start(MyinviteActivity.class);
        // A visible prompt shows the screen has loaded with no card.
        Stub.waitFor("no card", () -> invites.findViewById(R.id.addBankCard).getVisibility() == View.VISIBLE);
        tapAt(invites, R.id.mIvEdit);
        Intent addIntent = started(invites);
        // Without a card the intent carries no cardNo extra, so the form opens empty.
        assertTrue(!addIntent.hasExtra("cardNo"));
        AddBankCardActivity add = start(AddBankCardActivity.class, parcelled(addIntent));
        type(add, R.id.mEtBankName, "工商银行");
        // Saving with only the bank name filled is refused with a toast, and the form stays open.
        click(add, R.id.topbar_right);
        assertEquals("请填写完整的银行卡信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.mEtBankAddress, "西湖支行");
        type(add, R.id.mEtCardNo, "6222020200001111");
        click(add, R.id.topbar_right);
        // The form finishes after the save, and the stored card number is then checked on the
        // server itself.
        Stub.waitFor("the saved card", add::isFinishing);
        assertEquals("6222020200001111", server.byId("companies", "c1").getAsJsonObject("bank_info").get("card_no").getAsString());
        // The result is fed back by hand. On receiving it, the header shows the card and the add
        // prompt is hidden.
        shadowOf(invites).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        Stub.waitFor("the card in the header", () -> text(invites, R.id.mTvBankCardNo).equals("6222020200001111"));
        assertEquals("工商银行", text(invites, R.id.mTvBank));
        assertEquals(View.GONE, invites.findViewById(R.id.addBankCard).getVisibility());

        // The second intent opens the form already filled with the saved branch, so only the
        // number is changed.
        tapAt(invites, R.id.mIvEdit);
        Intent editIntent = started(invites);
        AddBankCardActivity edit = start(AddBankCardActivity.class, parcelled(editIntent));
        assertEquals("西湖支行", text(edit, R.id.mEtBankAddress));
        type(edit, R.id.mEtCardNo, "6222020200002222");
        click(edit, R.id.topbar_right);
        Stub.waitFor("the edited card", edit::isFinishing);
        shadowOf(invites).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        Stub.waitFor("the edited card in the header", () -> text(invites, R.id.mTvBankCardNo).equals("6222020200002222"));
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsRecordedAsUnprocessed() {
        // The card must be stored before the screen loads; without it, tapping withdraw opens the
        // no-card notice instead.
        addCard();
        MyinviteActivity invites = start(MyinviteActivity.class);
        Stub.waitFor("the card", () -> text(invites, R.id.mTvBank).equals("招商银行"));
        click(invites, R.id.deposit);
        Intent depositIntent = started(invites);
        DepositActivity deposit = start(DepositActivity.class, parcelled(depositIntent));
        assertEquals("招商银行", text(deposit, R.id.mTvBank));
        assertEquals("可提现金额 ¥1873.00", text(deposit, R.id.mTvBalance));
        // 1873.01 exceeds the 1873.00 balance by one cent, so it is refused with a toast.
        type(deposit, R.id.mEtMoney, "1873.01");
        click(deposit, R.id.mTvSubmit);
        assertEquals("提现金额不能超过可提现金额", ShadowToast.getTextOfLatestToast());
        // 100.50 is accepted. After the result is handed back, the balance reads 1873.00 - 100.50
        // = 1772.50.
        type(deposit, R.id.mEtMoney, "100.50");
        click(deposit, R.id.mTvSubmit);
        Stub.waitFor("the application", deposit::isFinishing);
        shadowOf(invites).receiveResult(depositIntent, shadowOf(deposit).getResultCode(), null);
        Stub.waitFor("the lower balance", () -> text(invites, R.id.money).equals("¥1772.50"));

        click(invites, R.id.depositRecord);
        DepositRecordActivity records = follow(invites, DepositRecordActivity.class);
        // The new withdrawal is row 0 of a first page of 20 and carries the unprocessed status.
        RecyclerView list = rows(records, 20);
        assertEquals("¥100.50", text(row(list, 0), R.id.mTvMoney));
        assertEquals("未处理", text(row(list, 0), R.id.mTvStatus));
    }

    @Test
    public void tapsThatNeedRefusedFiguresDoNothing() {
        // An expired token is stored before the screen starts, and the test waits for the toast
        // the refusal shows.
        com.uf1688.mylibrary.util.SharedPreferenceUtil.setSharedStringData(org.robolectric.RuntimeEnvironment.getApplication(), "token", "expired");
        MyinviteActivity invites = start(MyinviteActivity.class);
        Stub.waitFor("the refusal", () -> ShadowToast.shownToastCount() > 0);
        // With the figures refused, the edit tap starts nothing.
        click(invites, R.id.mIvEdit);
        assertEquals(null, shadowOf(invites).getNextStartedActivity());
        // The partner screen is opened directly from the id and name extras. Once its own refusal
        // raises the toast count past one, its second block starts nothing either.
        InviteRewardActivity partner = start(InviteRewardActivity.class, new Intent().putExtra("id", "c2").putExtra("name", "杭州净水"));
        Stub.waitFor("the second refusal", () -> ShadowToast.shownToastCount() > 1);
        click(partner, R.id.mLayout2);
        assertEquals(null, shadowOf(partner).getNextStartedActivity());
    }

    @Test
    public void withoutACardTheNoticeLeadsToAddingOne() {
        MyinviteActivity invites = start(MyinviteActivity.class);
        Stub.waitFor("the balance", () -> text(invites, R.id.money).equals("¥1873.00"));
        click(invites, R.id.deposit);
        // Without a card the withdraw tap opens a notice dialog instead of the form. The dialog's
        // action starts the card form and closes the notice.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NotificationDialog);
        assertEquals("您还没有添加银行卡", text(notice.findViewById(android.R.id.content), R.id.mTvContent));
        click(notice.findViewById(R.id.mTvAction));
        assertEquals(AddBankCardActivity.class.getName(), started(invites).getComponent().getClassName());
        assertTrue(!notice.isShowing());
    }

    @Test
    public void withdrawalRecordsArriveNewestFirstAndPageUntilTheLast() {
        DepositRecordActivity records = start(DepositRecordActivity.class);
        // The 22 records come in two pages, 20 and then 2.
        pagesUntilTheLast(records, 20, 22);
        RecyclerView list = records.findViewById(R.id.mRvDisplay);
        assertEquals("¥50.00", text(row(list, 0), R.id.mTvMoney));
        assertEquals("驳回", text(row(list, 0), R.id.mTvStatus));
        assertEquals("同意", text(row(list, 1), R.id.mTvStatus));
        // Comparing the time texts as strings checks newest-first order. This holds only while the
        // time format is fixed-width with the largest unit first.
        assertTrue(text(row(list, 0), R.id.mTvTime).compareTo(text(row(list, 21), R.id.mTvTime)) > 0);
    }
}
