/*
 * Binds the icon and title views of a MeFragment.MineTabLayout by id from the given source, and
 * clears both fields again on unbind.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

/**
 * ButterKnife binder for one entry of the Me tab's "mine" row, inflated from layout_minetab.
 */
public class MeFragment$MineTabLayout$$ViewBinder<T extends com.uf1688.waterfilter.ui.MeFragment.MineTabLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is absent from the source, so
    // both ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.mIvIcon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.mIvIcon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the references to the views once the binding is released.
    target.mIvIcon = null;
    target.mTvTitle = null;
  }
}
