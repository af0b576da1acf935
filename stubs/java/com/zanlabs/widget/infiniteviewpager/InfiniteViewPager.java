// Stand-in for zanlabs InfiniteViewPager (com.zanlabs.widget.infiniteviewpager), which no registry here serves.
package com.zanlabs.widget.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A ViewPager over an InfinitePagerAdapter that can turn its pages by itself. */
public class InfiniteViewPager extends ViewPager {
    private long autoScrollTime = 3000;
    private boolean autoScrolling;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!autoScrolling || adapter == null || adapter.getCount() < 2) return;
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            postDelayed(this, autoScrollTime);
        }
    };

    public InfiniteViewPager(Context context) {
        this(context, null);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes only an InfinitePagerAdapter, and starts in the middle so both ways are open. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter != null && !(adapter instanceof InfinitePagerAdapter)) {
            throw new IllegalArgumentException("InfiniteViewPager needs an InfinitePagerAdapter");
        }
        super.setAdapter(adapter);
        if (adapter != null && adapter.getCount() > 1) {
            int items = ((InfinitePagerAdapter) adapter).getItemCount();
            setCurrentItem(items * (InfinitePagerAdapter.ROUNDS / 2), false);
        }
    }

    public void setAutoScrollTime(long millis) {
        autoScrollTime = millis;
    }

    public void startAutoScroll() {
        stopAutoScroll();
        autoScrolling = true;
        postDelayed(turnPage, autoScrollTime);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(turnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
