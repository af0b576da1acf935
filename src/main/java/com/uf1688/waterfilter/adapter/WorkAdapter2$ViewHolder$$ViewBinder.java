/*
 * Binds the icon and name views of a WorkAdapter2 row and nulls them on unbind. bind throws if
 * either id is missing, or if the view found is not an ImageView or a TextView respectively.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class WorkAdapter2$ViewHolder$$ViewBinder<T extends WorkAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mIvIcon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.mIvIcon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.mTvname, "field 'mTvname'");
    target.mTvname = finder.castView(view, R.id.mTvname, "field 'mTvname'");
  }

  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvname = null;
  }
}
