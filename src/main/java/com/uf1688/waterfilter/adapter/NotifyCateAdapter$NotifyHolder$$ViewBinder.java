/*
 * Assigns the category row's single TextView, found by the id mTvCate, to
 * NotifyCateAdapter.NotifyHolder.mTvCate in bind, and clears it in unbind. findRequiredView fails
 * if the row has no such id.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class NotifyCateAdapter$NotifyHolder$$ViewBinder<T extends NotifyCateAdapter.NotifyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvCate, "field 'mTvCate'");
    target.mTvCate = finder.castView(view, R.id.mTvCate, "field 'mTvCate'");
  }

  @Override public void unbind(T target) {
    target.mTvCate = null;
  }
}
