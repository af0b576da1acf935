/*
 * Binds the two views of a WorkAdapter heading row. view4 is stored as found, with no cast because
 * its field is a plain View, while mTvTitle is cast to TextView; unbind nulls both.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class WorkAdapter$HeadHolder$$ViewBinder<T extends WorkAdapter.HeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.view4 = null;
    target.mTvTitle = null;
  }
}
