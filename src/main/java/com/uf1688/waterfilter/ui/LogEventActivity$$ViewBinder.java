/*
 * Looks up each view bound on a LogEventActivity by its id, casts it to the field's type and
 * stores it on the activity, so the activity can use the fields right after bind returns. The two
 * diary tab labels also get click listeners that forward to the activity's onViewClicked. unbind
 * clears the same five fields, so the activity no longer holds its views. bind must run after the
 * layout is set, because findRequiredView throws when an id is not found.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;

public class LogEventActivity$$ViewBinder<T extends com.uf1688.waterfilter.ui.LogEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.mTopBar, "field 'mTopBar'");
    // The description names both the field and the click method because this one view is used for
    // both; the text appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.mTvMyDiary, "field 'mTvMyDiary' and method 'onViewClicked'");
    target.mTvMyDiary = finder.castView(view, R.id.mTvMyDiary, "field 'mTvMyDiary'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has
    // finished, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvOtherDiary, "field 'mTvOtherDiary' and method 'onViewClicked'");
    target.mTvOtherDiary = finder.castView(view, R.id.mTvOtherDiary, "field 'mTvOtherDiary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutTab, "field 'mLayoutTab'");
    target.mLayoutTab = finder.castView(view, R.id.mLayoutTab, "field 'mLayoutTab'");
    view = finder.findRequiredView(source, R.id.mVPcontent, "field 'mVPcontent'");
    target.mVPcontent = finder.castView(view, R.id.mVPcontent, "field 'mVPcontent'");
  }

  /**
   * Nulls every field that bind set, so no view reference outlives the layout.
   */
  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mTvMyDiary = null;
    target.mTvOtherDiary = null;
    target.mLayoutTab = null;
    target.mVPcontent = null;
  }
}
