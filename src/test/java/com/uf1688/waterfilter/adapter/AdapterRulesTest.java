/*
 * Checks the list adapters inside a real RecyclerView hosted by a Robolectric activity, and also
 * the money helper the adapters format with. Each test builds an adapter over beans, either parsed
 * from lenient JSON or set by hand. It binds them through row(), reads the bound row views and
 * fires clicks. Listener callbacks are collected in the shared clicked list. setUp gives every
 * test a fresh activity and RecyclerView, so no adapter or bound holder carries over from one test
 * to the next.
 */
package com.uf1688.waterfilter.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.mylibrary.util.Arith;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.AccountChangInfo;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.bean.InviteBean;
import com.uf1688.waterfilter.bean.TodoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The list rules the screens rest on, through the adapters shown in a RecyclerView. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    private Activity activity;
    private RecyclerView recyclerView;
    /**
     * Records whatever each click listener receives, so tests can count which rows fire and which
     * stay silent.
     */
    private final List<Object> clicked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
    }

    private <T> T json(String json, TypeToken<T> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /**
     * Attaches the adapter only when it differs, so repeated calls reuse the holders already
     * bound. Idling the main looper lets the pending adapter change run. The exact 1080 by 4000
     * measure and layout then binds every row of these short lists. A position that is not laid
     * out gives a null holder, and the call throws.
     */
    private View row(RecyclerView.Adapter<?> adapter, int position) {
        if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void headerRowComesFirstAndItemsKeepTheirDataIndex() {
        // Gson reads the unquoted keys leniently. oof holds fen, so 12345 must read 123.45 and 50
        // must read 0.50, with both places kept.
        List<InviteBean> invites = json("[{company_id:'c1',name:'甲公司',oof:12345},{company_id:'c2',name:'乙公司',oof:50}]",
                new TypeToken<List<InviteBean>>() { });
        View header = new TextView(activity);
        InviteAdapter adapter = new InviteAdapter(activity, invites, header);
        adapter.setOnItemClikListner((invite, position) -> clicked.add(invite));

        // Two invites plus the header make three rows, with the header at position 0.
        assertEquals(3, adapter.getItemCount());
        assertSame(header, row(adapter, 0));
        assertEquals("甲公司", text(row(adapter, 1), R.id.mTvName));
        assertEquals("123.45", text(row(adapter, 1), R.id.mTvMoney));
        assertEquals("0.50", text(row(adapter, 2), R.id.mTvMoney));

        // The header click fires nothing. The click on position 2 hands back invites.get(1), so
        // each item's data index is its position minus one for the header.
        row(adapter, 0).performClick();
        row(adapter, 2).performClick();
        assertEquals(1, clicked.size());
        assertSame(invites.get(1), clicked.get(0));
    }

    @Test
    public void footerRowComesLastAndNeverFiresItemClicks() {
        AccountChangInfo account = new AccountChangInfo();
        account.setStaffId("7");
        account.setName("王五");
        account.setCompnanyname("甲公司");
        List<AccountChangInfo> accounts = new ArrayList<>();
        accounts.add(account);
        View footer = new TextView(activity);
        AccountAdapter adapter = new AccountAdapter(activity, accounts, null, footer);
        // A different bean that shares only the staff id still ticks the row, so the selection is
        // matched by staff id and not by identity.
        AccountChangInfo copy = new AccountChangInfo();
        copy.setStaffId("7");
        adapter.setSelected(copy);
        adapter.setOnItemClikListner((item, position) -> clicked.add(item));

        assertEquals(View.VISIBLE, row(adapter, 0).findViewById(R.id.mIvChecked).getVisibility());
        // With a single account the footer sits at position 1, right after the items, and clicking
        // it reaches no item listener.
        assertSame(footer, row(adapter, 1));
        footer.performClick();
        row(adapter, 0).performClick();
        assertEquals(1, clicked.size());
        assertSame(account, clicked.get(0));
    }

    @Test
    public void childClicksReachTheirListenerWithTheRowsItem() {
        long now = System.currentTimeMillis() / 1000;
        List<TodoBean> todos = json("[{id:'1',content:'拜访客户',state:1,create_time:" + now + "},"
                + "{id:'2',content:'回访',state:2,create_time:" + now + ",action_time:" + now + "}]", new TypeToken<List<TodoBean>>() { });
        TodoAdapter adapter = new TodoAdapter(activity, todos);
        adapter.setSelf(true);
        adapter.setCalendar(Calendar.getInstance());
        adapter.addClickChild(R.id.mBtnComplete);
        adapter.setOnItemChildClickListener((view, todo, position) -> clicked.add(todo));

        // A to-do in state 1 shows its complete button, while the one in state 2 hides it.
        View pending = row(adapter, 0);
        assertEquals(View.VISIBLE, pending.findViewById(R.id.mBtnComplete).getVisibility());
        assertEquals(View.GONE, row(adapter, 1).findViewById(R.id.mBtnComplete).getVisibility());
        // Only the id registered with addClickChild reaches the child listener, and it arrives
        // with that row's own bean. The later whole-row click adds nothing to clicked.
        pending.findViewById(R.id.mBtnComplete).performClick();
        assertEquals(1, clicked.size());
        assertSame(todos.get(0), clicked.get(0));
        pending.performClick();
        assertEquals(1, clicked.size());
    }

    private ContactBean contact(String id, String name) {
        ContactBean bean = new ContactBean();
        bean.setId(id);
        bean.setReal_name(name);
        return bean;
    }

    @Test
    public void contactsShowALetterOnTheFirstOfEachInitialAndFilterByName() {
        List<ContactBean> contacts = new ArrayList<>();
        contacts.add(contact("1", "安妮"));
        contacts.add(contact("2", "白雪"));
        contacts.add(contact("3", "包拯"));
        ContactAdapter adapter = new ContactAdapter(activity, contacts);

        // The first two names open letters A and B. The third shares B with the second, so its
        // letter is hidden.
        assertEquals("A", text(row(adapter, 0), R.id.mTvLetter));
        assertEquals(View.VISIBLE, row(adapter, 1).findViewById(R.id.mTvLetter).getVisibility());
        assertEquals("B", text(row(adapter, 1), R.id.mTvLetter));
        assertEquals(View.GONE, row(adapter, 2).findViewById(R.id.mTvLetter).getVisibility());
        assertEquals("白雪", text(row(adapter, 1), R.id.mRTvName));

        // The filter writes its result into the same list that was given to the constructor, so
        // contacts shrinks to the one match and row 0 rebinds to it.
        adapter.getFilter().filter("包");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, contacts.size());
        assertEquals("包拯", text(row(adapter, 0), R.id.mTvName));

        // An empty query restores all three contacts, and position 3 then has no holder.
        adapter.getFilter().filter("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, contacts.size());
        assertNull(recyclerView.findViewHolderForAdapterPosition(3));
    }

    @Test
    public void deciMalTurnsFenIntoYuanRoundedToTwoPlaces() {
        // deciMal divides and keeps two places: 12345 / 100 is 123.45, 2 / 3 = 0.666… becomes
        // 0.67, and 500000 / 1000000 is exactly 0.5.
        assertEquals(123.45, Arith.deciMal(12345, 100), 0);
        assertEquals(0.67, Arith.deciMal(2, 3), 0);
        assertEquals(0.5, Arith.deciMal(500000, 1000000), 0);
    }
}
