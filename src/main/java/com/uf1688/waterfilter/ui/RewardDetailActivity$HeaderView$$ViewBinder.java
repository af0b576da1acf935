/*
 * Binds the list header's company, label, money and summary-layout fields to views inside the
 * header itself, found by id among the children inflated into it; unbind nulls the same four
 * fields. The header calls bind from its own init, right after inflating its layout.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class RewardDetailActivity$HeaderView$$ViewBinder<T extends RewardDetailActivity.HeaderView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the header view, so lookups search only its own children.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvCompany, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.mTvCompany, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.textview1, "field 'textview1'");
    target.textview1 = finder.castView(view, R.id.textview1, "field 'textview1'");
    view = finder.findRequiredView(source, R.id.mTvMoney, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.mTvMoney, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.mlayoutSummary, "field 'mlayoutSummary'");
    target.mlayoutSummary = finder.castView(view, R.id.mlayoutSummary, "field 'mlayoutSummary'");
  }

  @Override public void unbind(T target) {
    target.mTvCompany = null;
    target.textview1 = null;
    target.mTvMoney = null;
    target.mlayoutSummary = null;
  }
}
