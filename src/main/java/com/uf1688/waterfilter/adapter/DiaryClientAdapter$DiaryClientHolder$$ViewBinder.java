/*
 * Assigns the title and number views of a diary client row to a DiaryClientHolder and clears them
 * in unbind; a missing required id or a view of the wrong type makes bind fail, naming that field.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class DiaryClientAdapter$DiaryClientHolder$$ViewBinder<T extends DiaryClientAdapter.DiaryClientHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvNum, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.mTvNum, "field 'mTvNum'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvNum = null;
  }
}
