/*
 * Binds WorkItemFragment's refresh layout and grid list from the inflated root by id and casts
 * them to the field types; unbind nulls both fields again, and a missing id fails in bind rather
 * than leaving a null field.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uf1688.waterfilter.R;

public class WorkItemFragment$$ViewBinder<T extends WorkItemFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
      target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
      view = finder.findRequiredView(source, R.id.mRvContent, "field 'mRvContent'");
      target.mRvContent = finder.castView(view, R.id.mRvContent, "field 'mRvContent'");
    }

    @Override
    public void unbind(T target) {
      target.refreshLayout = null;
      target.mRvContent = null;
    }
}
