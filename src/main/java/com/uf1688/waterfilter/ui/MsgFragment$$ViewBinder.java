/*
 * Binds the message page's top bar, tab indicator and pager fields to views found in the given
 * source, casting each to its field type, and nulls them on unbind. The source must already
 * contain the inflated layout, and the field names label any missing-view error.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.mylibrary.view.ViewPagerIndicator;
import com.uf1688.waterfilter.R;

// Generated code from Butter Knife. Do not modify!
public class MsgFragment$$ViewBinder<T extends com.uf1688.waterfilter.ui.MsgFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or wrong view type stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.mViewPagerIndicator, "field 'mViewPagerIndicator'");
    target.mViewPagerIndicator = finder.castView(view, R.id.mViewPagerIndicator, "field 'mViewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
  }

  /**
   * Clears the three fields bind set, so the fragment holds no views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.mViewPagerIndicator = null;
    target.mViewPager = null;
  }
}
