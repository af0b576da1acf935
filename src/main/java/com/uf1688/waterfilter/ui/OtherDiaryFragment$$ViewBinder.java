/*
 * Looks up the recycler view and the refresh layout by id in the given source, requiring each to
 * exist, and casts them into OtherDiaryFragment's fields; unbind clears both fields so the
 * fragment keeps no view references after its view is destroyed.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uf1688.waterfilter.R;

public class OtherDiaryFragment$$ViewBinder<T extends OtherDiaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRvContent, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.mRvContent, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRvContent = null;
    target.mRefreshLayout = null;
  }
}
