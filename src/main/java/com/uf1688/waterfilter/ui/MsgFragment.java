/*
 * Shows a two-tab message page: a ViewPagerIndicator with the titles in mDatas drives a ViewPager
 * whose pages are the two child fragments in mTabContents. inflaterRootView inflates the layout,
 * binds the fields, links the indicator to the pager, fills the page list on first use and sets a
 * fresh adapter over it. The page list lives on the fragment, not the view, so it survives view
 * rebuilds, while the bound views are released in onDestroyView. With useEventBus returning true,
 * onEvent receives events and asks both pages to refresh on the two refresh-type codes.
 */
package com.uf1688.waterfilter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.mylibrary.view.ViewPagerIndicator;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.BaseFragmentPagerAdapter;
import com.uf1688.waterfilter.event.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//  消息页咯
public class MsgFragment extends BaseFragment {

    @Bind(R.id.topBar)
    TopBar topBar;
    @Bind(R.id.mViewPagerIndicator)
    ViewPagerIndicator mViewPagerIndicator;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Tab titles in display order; their positions must line up with the pages in mTabContents.
     */
    private List<String> mDatas = Arrays.asList("消息", "通知");

    /**
     * Page list read by position in onEvent and by both adapters; kept across view rebuilds.
     */
    private List<Fragment> mTabContents = new ArrayList<>();

    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container, since the returned view is attached by the
        // caller.
        View v = inflater.inflate(R.layout.fragment_msg, container, false);
        ButterKnife.bind(this, v);
        mViewPagerIndicator.setTabItemTitles(mDatas);
        // Links the indicator to the pager with tab 0 selected at start.
        mViewPagerIndicator.setViewPager(mViewPager, 0);
        // onEvent casts these by index, so ActivityFragment must stay at 0 and NotifyFragment at
        // 1.
        // Added once: a view built again gets the same two pages back from the child fragment
        // manager.
        if (mTabContents.isEmpty()) {
            mTabContents.add(new ActivityFragment());
            mTabContents.add(new NotifyFragment());
        }

        // A new adapter is made for each new view, built on the child fragment manager so the
        // pages are owned by this fragment.
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mTabContents);
        mViewPager.setAdapter(pagerAdapter);

        return v;
    }

    @Override
    boolean useEventBus() {
        return true;
    }
    private BaseFragmentPagerAdapter pagerAdapter;
    @Override
    public void onEvent(Event event) {
        // EVENT_REFRESHUI and EVENT_CHARGESUCCESS share one action. Any other code is ignored.
        switch (event.getCode()) {
            case Event.EVENT_REFRESHUI:
            case Event.EVENT_CHARGESUCCESS:
                // Reload both tabs
                ((ActivityFragment) (mTabContents.get(0))).refresh();
                ((NotifyFragment) (mTabContents.get(1))).refresh();
                break;
        }
    }

    /**
     * Unbinding after the view is gone nulls the bound fields so the fragment keeps no stale
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Pager adapter for ViewPager2 that serves the same mTabContents list, with page count equal
     * to the list size.
     */
    class ScreenSlidePagerAdapter extends FragmentStateAdapter {
        public ScreenSlidePagerAdapter(Fragment fa) {
            super(fa);
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance rather than a new one, so position 0 is always the
            // ActivityFragment added above.
            return mTabContents.get(position);
        }

        @Override
        public int getItemCount() {
            return mTabContents.size();
        }
    }

}
