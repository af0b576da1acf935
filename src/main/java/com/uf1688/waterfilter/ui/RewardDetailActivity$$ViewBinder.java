/*
 * Binds the reward detail screen's top bar, list and refresh layout fields to the views with
 * matching ids in the activity's content, and nulls them again on unbind; the activity calls bind
 * after setContentView.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class RewardDetailActivity$$ViewBinder<T extends RewardDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw, and the message names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.mTopBar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.mRvDisplay, "field 'mRvDisplay'");
    target.mRvDisplay = finder.castView(view, R.id.mRvDisplay, "field 'mRvDisplay'");
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mRvDisplay = null;
    target.mRefreshLayout = null;
  }
}
