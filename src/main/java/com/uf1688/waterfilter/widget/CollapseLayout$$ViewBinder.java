/*
 * Assigns CollapseLayout's title, collapse toggle, description and grid fields from views found by
 * id in the given source. Each view is required, so a missing id fails binding. unbind clears the
 * same four fields and attaches no listeners.
 */
package com.uf1688.waterfilter.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class CollapseLayout$$ViewBinder<T extends com.uf1688.waterfilter.widget.CollapseLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvCollapse, "field 'mTvCollapse'");
    target.mTvCollapse = finder.castView(view, R.id.mTvCollapse, "field 'mTvCollapse'");
    view = finder.findRequiredView(source, R.id.mTvDesc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.mTvDesc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.mRvDisplay, "field 'mRvDisplay'");
    // The cast result is explicitly narrowed to RecyclerView before it is stored in the field.
    target.mRvDisplay = (RecyclerView) finder.castView(view, R.id.mRvDisplay, "field 'mRvDisplay'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvCollapse = null;
    target.mTvDesc = null;
    target.mRvDisplay = null;
  }
}
