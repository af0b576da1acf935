/*
 * Serves a fixed list of fragments to a ViewPager by position. The page count is the list size.
 */
package com.uf1688.waterfilter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 固定页面的 ViewPager 适配器；页面切换时仍调用 Fragment 的 setUserVisibleHint
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // This behaviour keeps the setUserVisibleHint callbacks instead of capping off-screen
        // fragments at STARTED.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
