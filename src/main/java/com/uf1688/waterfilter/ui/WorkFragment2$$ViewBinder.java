/*
 * Binds the five views that WorkFragment2 marks with @Bind: bind looks each one up by id in the
 * inflated root and casts it to its field's type, and unbind clears the same fields so the
 * fragment holds no views after its view is destroyed.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uf1688.waterfilter.R;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import com.zanlabs.widget.infiniteviewpager.indicator.CirclePageIndicator;

public class WorkFragment2$$ViewBinder<T extends WorkFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails instead of returning null when the id is absent, so a layout
      // lacking any of these ids stops bind at that field, and the quoted text names the field in
      // that error.
      view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
      target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
      view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
      target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
      view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
      target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
      view = finder.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
      target.mContainer = finder.castView(view, R.id.mContainer, "field 'mContainer'");
      view = finder.findRequiredView(source, R.id.mLayoutMore, "field 'mLayoutMore'");
      target.mLayoutMore = finder.castView(view, R.id.mLayoutMore, "field 'mLayoutMore'");
    }

    @Override
    public void unbind(T target) {
      target.viewPager = null;
      target.indicator = null;
      target.refreshLayout = null;
      target.mContainer = null;
      target.mLayoutMore = null;
    }
}
