// Stand-in for zanlabs InfiniteViewPager (com.zanlabs.widget.infiniteviewpager), which no registry here serves.
package com.zanlabs.widget.infiniteviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages that wrap around: with more than one item the pager sees many rounds of them, and page p
 * shows item p % getItemCount().
 */
public abstract class InfinitePagerAdapter extends PagerAdapter {
    static final int ROUNDS = 1000;

    public abstract int getItemCount();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public int getCount() {
        return getItemCount() > 1 ? getItemCount() * ROUNDS : getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(position % getItemCount(), null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
