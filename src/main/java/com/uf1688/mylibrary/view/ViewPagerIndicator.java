/*
 * A row of equally wide text tabs linked to a ViewPager. Tapping a tab moves the pager to that
 * page, and a page change marks the matching tab selected so its colour state list applies. Tabs
 * are added in title order, so a child's index is its page index. The titles therefore need the
 * same count and order as the pager's pages.
 */
package com.uf1688.mylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.uf1688.mylibrary.R;

import java.util.List;

/**
 * ViewPager 上方的标签：点标签切换页面，翻页时选中对应标签
 */
public class ViewPagerIndicator extends LinearLayout {
    private ViewPager viewPager;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItemTitles(List<String> titles) {
        // Rebuilding discards the old tabs along with their selected state. Selection returns only
        // at the next page change or setViewPager.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the pager at tap time, so taps before setViewPager do nothing.
                    if (viewPager != null) viewPager.setCurrentItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setViewPager(ViewPager viewPager, int position) {
        this.viewPager = viewPager;
        // Each call adds another listener to the pager, and earlier listeners stay attached.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        viewPager.setCurrentItem(position);
        // Highlights right away instead of waiting for the page listener to report the page.
        highlight(position);
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
