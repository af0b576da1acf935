/*
 * Covers the contacts tab, a colleague's profile and the contact chooser, signed in as s1 against
 * the staff table that Stub.server() serves. Tests reach each screen either from HomeActivity or
 * by starting it with a ContactBean extra. They wait for asynchronous lists and charts with
 * Stub.waitFor. When a case needs other data, they edit the server's tables directly before the
 * screen loads. The seven staff names sort into the order of SORTED, so list and chooser positions
 * line up with that array.
 */
package com.uf1688.waterfilter.ui;

import static com.uf1688.waterfilter.Ui.click;
import static com.uf1688.waterfilter.Ui.follow;
import static com.uf1688.waterfilter.Ui.row;
import static com.uf1688.waterfilter.Ui.start;
import static com.uf1688.waterfilter.Ui.started;
import static com.uf1688.waterfilter.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The contacts tab, a colleague's profile and the contact chooser. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * The seven staff names in pinyin order, giving the expected name at each row position.
     */
    private static final String[] SORTED = {"安琪", "白露", "包欢", "陈晨", "李娜", "王强", "张伟"};

    private StubServer server;

    @Before
    public void setUp() {
        server = Stub.server();
        Stub.signIn("s1");
    }

    /**
     * Opens the contacts tab and waits for all seven rows to load.
     */
    private View contacts(HomeActivity home) {
        click(home, R.id.mLayoutContact);
        View page = home.contactFragment.getView();
        RecyclerView list = page.findViewById(R.id.mRvContent);
        Stub.waitFor("contacts", () -> list.getAdapter().getItemCount() == 7);
        return page;
    }

    @Test
    public void contactsAreSortedByPinyinWithALetterOnTheFirstOfEach() {
        HomeActivity home = start(HomeActivity.class);
        View page = contacts(home);
        RecyclerView list = page.findViewById(R.id.mRvContent);
        // A null entry marks a row whose initial matches the row above it, so its letter is
        // hidden. For example, the two B names share one letter.
        String[] letters = {"A", "B", null, "C", "L", "W", "Z"};
        for (int i = 0; i < SORTED.length; i++) {
            View row = row(list, i);
            assertEquals(SORTED[i], text(row, R.id.mTvName));
            assertEquals(letters[i] == null ? View.GONE : View.VISIBLE, row.findViewById(R.id.mTvLetter).getVisibility());
            if (letters[i] != null) assertEquals(letters[i], text(row, R.id.mTvLetter));
        }
        RecyclerView column = page.findViewById(R.id.mRvLetter);
        // Six distinct initials give six entries in the letter column.
        assertEquals(6, column.getAdapter().getItemCount());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Entry 4 of the column is W. The list scrolls so the first W name, at position 5, becomes
        // the first visible row. Two seconds of idling let the scroll settle.
        click(row(column, 4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(5, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void searchFiltersByNameAndClearingBringsTheWholeListBackAlsoAfterAReload() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        View page = contacts(home);
        RecyclerView list = page.findViewById(R.id.mRvContent);
        EditText search = page.findViewById(R.id.mEtSearch);
        Thread.sleep(450);
        click(page.findViewById(R.id.mLayoutSearch));
        assertEquals(View.VISIBLE, search.getVisibility());
        // Typing alone filters by name, with no submit step, and one match remains.
        search.setText("王");
        Stub.waitFor("the filtered list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("王强", text(row(list, 0), R.id.mTvName));
        // The delete icon clears the query, hides the search box and brings back all seven rows.
        click(page.findViewById(R.id.mIvDel));
        Stub.waitFor("the whole list", () -> list.getAdapter().getItemCount() == 7);
        assertEquals(View.GONE, search.getVisibility());

        // Adds an eighth staff member and reloads. After that, clearing a search must bring back
        // all eight rows.
        JsonObject hire = server.byId("staff", "s3").deepCopy();
        hire.addProperty("id", "s9");
        hire.addProperty("real_name", "王芳");
        server.table("staff").add(hire);
        ((SmartRefreshLayout) page.findViewById(R.id.mRefreshLayout)).autoRefresh();
        Stub.waitFor("the reload", () -> list.getAdapter().getItemCount() == 8);
        click(page.findViewById(R.id.mLayoutSearch));
        search.setText("王");
        Stub.waitFor("both Wangs", () -> list.getAdapter().getItemCount() == 2);
        click(page.findViewById(R.id.mIvDel));
        Stub.waitFor("the whole reloaded list", () -> list.getAdapter().getItemCount() == 8);
    }

    @Test
    public void aColleagueWithoutANameIsListedUnderHash() {
        JsonObject hire = server.byId("staff", "s3").deepCopy();
        hire.addProperty("id", "s9");
        // An empty name is listed under # ahead of every letter, which pushes the first A name
        // down to row 1.
        hire.addProperty("real_name", "");
        server.table("staff").add(hire);
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.mLayoutContact);
        RecyclerView list = home.contactFragment.getView().findViewById(R.id.mRvContent);
        Stub.waitFor("contacts", () -> list.getAdapter().getItemCount() == 8);
        assertEquals("#", text(row(list, 0), R.id.mTvLetter));
        assertEquals("安琪", text(row(list, 1), R.id.mTvName));
    }

    @Test
    public void organisationRowAndContactsOpenTheirScreens() {
        HomeActivity home = start(HomeActivity.class);
        View page = contacts(home);
        click(page.findViewById(R.id.mLayoutOrgnize));
        // The organisation row opens a web screen whose url extra carries the company number.
        assertEquals("https://www.example.com/app/organize?company=QQ8888", started(home).getStringExtra("url"));
        // Row 4 holds the fifth name in SORTED, and the opened profile shows that name.
        click(row(page.findViewById(R.id.mRvContent), 4));
        ProfileActivity profile = follow(home, ProfileActivity.class);
        assertEquals("李娜", ((TextView) profile.findViewById(R.id.mTvName)).getText().toString());
    }

    /**
     * Builds a contact from lenient JSON, including the two web addresses that the customer and
     * worksheet buttons pass on, and opens its profile.
     */
    private static ProfileActivity profileOf(String id, String name, String mobile) {
        ContactBean contact = new com.google.gson.Gson().fromJson("{id:'" + id + "',real_name:'" + name + "',mobile:'" + mobile
                + "',his_customer_url:'https://www.example.com/app/customers?staff=" + id + "',his_worksheet_url:'https://www.example.com/app/orders?staff=" + id + "'}", ContactBean.class);
        return start(ProfileActivity.class, new Intent().putExtra("contact", contact));
    }

    @Test
    public void profileShowsThisMonthsSalesAndOpensTheColleaguesScreens() {
        ProfileActivity profile = profileOf("s2", "李娜", "13800000002");
        assertEquals("13800000002", text(profile, R.id.mTvMobile));
        // This month's sales are 0.35 万元 against a 1.0 万元 target, so the pie's first value is 35
        // and its centre reads 35%.
        Stub.waitFor("the month figures", () -> "0.35万元".equals(text(profile, R.id.mTvComplete)));
        assertEquals("1.0万元", text(profile, R.id.mTvAll));
        PieChart pie = profile.findViewById(R.id.mPiechart);
        assertEquals(35f, pie.getData().getDataSet().getValues().get(0).getValue(), 0);
        assertEquals("35%\n完成度", pie.getCenterText().toString());

        click(profile, R.id.mLayoutDiary);
        assertEquals("s2", ((ContactBean) follow(profile, LogEventActivity.class).getIntent().getParcelableExtra("staff")).getId());
        click(profile, R.id.mLayoutPiechart);
        assertEquals("s2", ((ContactBean) follow(profile, SellTargetActivity.class).getIntent().getParcelableExtra("staff")).getId());
        click(profile, R.id.mLayoutClient);
        assertEquals("https://www.example.com/app/customers?staff=s2", started(profile).getStringExtra("url"));
        click(profile, R.id.mLayoutWorksheet);
        assertEquals("https://www.example.com/app/orders?staff=s2", started(profile).getStringExtra("url"));
    }

    @Test
    public void aTargetUnderOneYuanGivesItsTruePercentage() {
        // Shrinks the target from 1000000 to 70 and the sales from 200000 and 150000 to 20 and 15.
        // The share is 35 of 70, and it must still read 50%.
        for (JsonObject row : server.table("targets")) {
            if (row.get("target").getAsLong() == 1000000) row.addProperty("target", 70);
        }
        for (JsonObject row : server.table("sales")) {
            if (row.get("money").getAsLong() == 200000) row.addProperty("money", 20);
            if (row.get("money").getAsLong() == 150000) row.addProperty("money", 15);
        }
        ProfileActivity profile = profileOf("s2", "李娜", "13800000002");
        PieChart pie = profile.findViewById(R.id.mPiechart);
        Stub.waitFor("the month figures", () -> "50%\n完成度".equals(String.valueOf(pie.getCenterText())));
    }

    /**
     * Answers the CALL_PHONE request, code 2, as granted or denied, with or without the rationale
     * flag.
     */
    private static void answerCall(Activity screen, boolean granted, boolean rationale) {
        com.uf1688.waterfilter.Ui.answerPermissions(screen, 2, new String[] {Manifest.permission.CALL_PHONE}, granted, rationale);
    }

    @Test
    public void callGoesThroughThePhonePermission() {
        ProfileActivity profile = profileOf("s3", "王强", "13800000003");
        click(profile, R.id.mRtvCall);
        // When the permission is denied with the rationale flag, a toast says calls need it.
        answerCall(profile, false, true);
        assertEquals("拒绝该权限将无法拨打电话", ShadowToast.getTextOfLatestToast());
        click(profile, R.id.mRtvCall);
        // When it is denied without the rationale flag, an AlertDialog offers to go and enable it.
        answerCall(profile, false, false);
        assertEquals("您已经禁止了拨打电话,是否现在去开启",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(profile, R.id.mRtvCall);
        // When it is granted, an ACTION_CALL intent dials the contact's mobile number.
        answerCall(profile, true, false);
        Intent call = started(profile);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:13800000003"), call.getData());
    }

    @Test
    public void chooserTicksTheChosenTogglesAndReturnsTheChoice() {
        ArrayList<ContactBean> chosen = new ArrayList<>();
        // Starts the diary writer with s2 already chosen as a report recipient.
        chosen.add(new com.google.gson.Gson().fromJson("{id:'s2',real_name:'李娜'}", ContactBean.class));
        WriteDiaryActivity diary = start(WriteDiaryActivity.class, new Intent().putParcelableArrayListExtra("reportto", chosen));
        RecyclerView checked = diary.findViewById(R.id.mRvCheck);
        // Row 1 comes after the one chosen contact, and clicking it opens the chooser.
        click(row(checked, 1));
        ContactChooseActivity chooser = follow(diary, ContactChooseActivity.class);
        RecyclerView list = chooser.findViewById(R.id.mRvContent);
        Stub.waitFor("the staff", () -> list.getAdapter().getItemCount() == 7);
        // Rows 4 and 5 are s2 and s3 in sorted order, and s2 arrives ticked from the list that was
        // passed in.
        assertEquals(R.mipmap.ic_checked_blue, icon(row(list, 4)));
        assertEquals(R.mipmap.ic_checkable, icon(row(list, 5)));
        // Ticking s3 and then unticking s2 leaves s3 as the only contact returned under checkers.
        click(row(list, 5));
        click(row(list, 4));
        assertEquals(R.mipmap.ic_checked_blue, icon(row(list, 5)));
        assertEquals(R.mipmap.ic_checkable, icon(row(list, 4)));
        click(chooser, R.id.topbar_right);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        List<ContactBean> result = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("checkers");
        assertEquals(1, result.size());
        assertEquals("s3", result.get(0).getId());
        // The chooser's result intent is parcelled and delivered to the diary writer by hand. The
        // writer then lists the newly chosen contact in row 0.
        shadowOf(diary).receiveResult(new Intent(diary, ContactChooseActivity.class), Activity.RESULT_OK,
                com.uf1688.waterfilter.Ui.parcelled(shadowOf(chooser).getResultIntent()));
        assertEquals("王强", text(row(checked, 0), R.id.mTvName));
    }

    /**
     * Reads which drawable resource the row's check icon was created from.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.mIvCheck)).getDrawable()).getCreatedFromResId();
    }
}
