/*
 * Connects WorkFragment's six bound view fields to views inside its inflated layout, and later
 * releases them. bind looks up each id in source, casts the view to the field's type and assigns
 * it. A missing id or a view of the wrong type therefore fails at bind time, not later. unbind
 * sets the same six fields to null, after which the fragment must not use them.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uf1688.waterfilter.R;

public class WorkFragment$$ViewBinder<T extends WorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls finds the view by id and then casts it; the quoted field name labels the
    // error if either step fails.
    view = (View) finder.findRequiredView(source, R.id.mLayoutLabel, "field 'mLayoutLabel'");
    target.mLayoutLabel = (LinearLayout) finder.castView(view, R.id.mLayoutLabel, "field 'mLayoutLabel'");
    view = (View) finder.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mContainer = (FrameLayout) finder.castView(view, R.id.mContainer, "field 'mContainer'");
    view = (View) finder.findRequiredView(source, R.id.mRvList, "field 'mRvList'");
    target.mRvList = (RecyclerView) finder.castView(view, R.id.mRvList, "field 'mRvList'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.mTvSologan, "field 'mTvSologan'");
    target.mTvSologan = (TextView) finder.castView(view, R.id.mTvSologan, "field 'mTvSologan'");
    view = (View) finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = (ImageView) finder.castView(view, R.id.imageView3, "field 'imageView3'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the old views be collected while the fragment object itself
    // lives on.
    target.mLayoutLabel = null;
    target.mContainer = null;
    target.mRvList = null;
    target.refreshLayout = null;
    target.mTvSologan = null;
    target.imageView3 = null;
  }
}
