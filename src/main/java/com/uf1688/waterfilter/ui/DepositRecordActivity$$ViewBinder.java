/*
 * Copies the top bar, the record list and the refresh layout of a DepositRecordActivity's layout
 * into its fields. It fails with a message naming the field if an id is missing. unbind sets all
 * three fields back to null. No click handlers are bound here.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;

public class DepositRecordActivity$$ViewBinder<T extends com.uf1688.waterfilter.ui.DepositRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.mTopBar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.mRvDisplay, "field 'mRvDisplay'");
    target.mRvDisplay = finder.castView(view, R.id.mRvDisplay, "field 'mRvDisplay'");
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mRvDisplay = null;
    target.mRefreshLayout = null;
  }
}
