/*
 * Fills NotifyFragment's five view fields from the given source: bind looks up each id and casts
 * the view to the field's type, and unbind nulls the same fields so the fragment holds no views
 * once its view is gone. Both methods cover the same field set, so a field added to one belongs in
 * the other.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uf1688.waterfilter.R;

public class NotifyFragment$$ViewBinder<T extends NotifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, and castView fails if the
    // view is not of the field's type.
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mRvCates, "field 'mRvCates'");
    target.mRvCates = finder.castView(view, R.id.mRvCates, "field 'mRvCates'");
    view = finder.findRequiredView(source, R.id.mRvList, "field 'mRvList'");
    target.mRvList = finder.castView(view, R.id.mRvList, "field 'mRvList'");
    view = finder.findRequiredView(source, R.id.mTvSelectRead, "field 'mTvSelectRead'");
    target.mTvSelectRead = finder.castView(view, R.id.mTvSelectRead, "field 'mTvSelectRead'");
    view = finder.findRequiredView(source, R.id.mLayoutRead, "field 'mLayoutRead'");
    target.mLayoutRead = finder.castView(view, R.id.mLayoutRead, "field 'mLayoutRead'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mRvCates = null;
    target.mRvList = null;
    target.mTvSelectRead = null;
    target.mLayoutRead = null;
  }
}
