/*
 * Checks that the work tab on Home builds its banners, workbench modules and upgrade strip from
 * the stub server's tables, for a session signed in as s1. The one test waits for loading to
 * finish. It then clicks a banner, a module entrance and the strip, and checks that each opens
 * WebviewActivity with the expected url. Finally it edits the server tables and pulls to refresh,
 * checking that the tab rebuilds and that load more shows and then hides the end-of-list footer.
 */
package com.uf1688.waterfilter.ui;

import static com.uf1688.waterfilter.Ui.click;
import static com.uf1688.waterfilter.Ui.started;
import static com.uf1688.waterfilter.Ui.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.uf1688.stub.StubServer;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.Stub;
import com.uf1688.waterfilter.widget.CollapseLayout;
import com.zanlabs.widget.infiniteviewpager.indicator.CirclePageIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The work tab, Home's start page: banners, the workbench modules and the upgrade strip. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabTest {
    /**
     * Kept so the test can change the banners and modules tables mid-run and see a refresh pick up
     * the change.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Stub.server();
        Stub.signIn("s1");
    }

    /**
     * Fails at once if a click started any screen other than WebviewActivity, so a wrong screen is
     * never blamed on a wrong url.
     */
    private static String url(Intent intent) {
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void bannersModulesAndUpgradeStripComeFromTheServer() {
        HomeActivity home = start(HomeActivity.class);
        View work = home.workFragment2.getView();
        ViewPager pager = work.findViewById(R.id.pager);
        CirclePageIndicator indicator = work.findViewById(R.id.indicator);
        ViewGroup modules = work.findViewById(R.id.mContainer);
        // Two banners and four modules match the stub tables as seeded, so these counts show the
        // first load is done.
        Stub.waitFor("banners and modules", () -> indicator.getItemCount() == 2 && modules.getChildCount() == 4);

        // The page on screen is the child whose left edge equals the pager's scroll offset; if no
        // child matches, shown stays null and the click fails.
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = pager.getChildAt(i);
        }
        click(shown);
        assertEquals("https://www.example.com/news/new-filter", url(started(home)));
        int first = pager.getCurrentItem();
        // Three idle seconds on the main looper let the banner auto-scroll fire once. The pager's
        // position is checked relative to where it started, and the indicator must show the second
        // of the two banners.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(first + 1, pager.getCurrentItem());
        assertEquals(1, indicator.getCurrentItem());

        assertEquals("设置", text(modules.getChildAt(0), R.id.mTvTitle));
        CollapseLayout customers = (CollapseLayout) modules.getChildAt(2);
        assertEquals("客户", text(customers, R.id.mTvTitle));
        RecyclerView entrances = customers.findViewById(R.id.mRvDisplay);
        assertEquals(6, entrances.getAdapter().getItemCount());
        // One collapse click cuts the customer entrances from six to four; a second click restores
        // all six and changes the label back.
        click(customers.findViewById(R.id.mTvCollapse));
        assertEquals(4, entrances.getAdapter().getItemCount());
        assertEquals("展开", text(customers, R.id.mTvCollapse));
        click(customers.findViewById(R.id.mTvCollapse));
        assertEquals(6, entrances.getAdapter().getItemCount());
        assertEquals("收起", text(customers, R.id.mTvCollapse));
        // Without a measure and layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition(1) would return null.
        entrances.measure(0, 0);
        entrances.layout(0, 0, 1080, 2000);
        click(entrances.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("https://www.example.com/app/visits", url(started(home)));

        View strip = work.findViewById(R.id.mLayoutMore);
        assertEquals(View.VISIBLE, strip.getVisibility());
        click(strip);
        assertEquals("https://www.example.com/upgrade?company=QQ8888", url(started(home)));

        JsonObject banner = new JsonObject();
        banner.addProperty("img", "/images/banner-new.png");
        banner.addProperty("url", "https://www.example.com/news/new");
        // Adding a banner and removing module index 2, the customer module, makes the reload end
        // with three of each.
        server.table("banners").add(banner);
        server.table("modules").remove(2);
        SmartRefreshLayout refresh = work.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // The wait also needs the refresh to return to None; otherwise the load more below could
        // overlap the refresh.
        Stub.waitFor("the reload", () -> indicator.getItemCount() == 3 && modules.getChildCount() == 3
                && refresh.getState() == RefreshState.None);
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        assertEquals("-----我是有底线的-----", ((android.widget.TextView) footer).getText().toString());
        assertEquals(View.GONE, footer.getVisibility());
        // The footer shows only while loading more, and 300 ms of idle time is enough for it to
        // hide again.
        assertTrue(refresh.autoLoadMore());
        assertEquals(View.VISIBLE, footer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, footer.getVisibility());
    }

    private static String text(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }
}
