/*
 * Binds InviteRewardActivity's seven view fields to views looked up by id in the given source, and
 * routes clicks on mLayout1 and mLayout2 to the target's onViewClicked through debouncing
 * listeners. Lookups fail with an exception when an id is missing or a view has the wrong type.
 * unbind nulls the same seven fields, while the listeners stay on the views.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;

public class InviteRewardActivity$$ViewBinder<T extends InviteRewardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the two anonymous listeners can capture it; both call the same handler,
   * which tells the layouts apart by view id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.mTopBar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.mTvCompany, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.mTvCompany, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.mTvMoney, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.mTvMoney, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.mTvMoney1, "field 'mTvMoney1'");
    target.mTvMoney1 = finder.castView(view, R.id.mTvMoney1, "field 'mTvMoney1'");
    // The listener is attached to the view just found, so a burst of taps on this layout starts at
    // most one RewardDetailActivity.
    view = finder.findRequiredView(source, R.id.mLayout1, "field 'mLayout1' and method 'onViewClicked'");
    target.mLayout1 = finder.castView(view, R.id.mLayout1, "field 'mLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvMoney2, "field 'mTvMoney2'");
    target.mTvMoney2 = finder.castView(view, R.id.mTvMoney2, "field 'mTvMoney2'");
    // Same debounced wiring as mLayout1; the handler ignores this click until reward data has
    // loaded.
    view = finder.findRequiredView(source, R.id.mLayout2, "field 'mLayout2' and method 'onViewClicked'");
    target.mLayout2 = finder.castView(view, R.id.mLayout2, "field 'mLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set in bind; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mTvCompany = null;
    target.mTvMoney = null;
    target.mTvMoney1 = null;
    target.mLayout1 = null;
    target.mTvMoney2 = null;
    target.mLayout2 = null;
  }
}
