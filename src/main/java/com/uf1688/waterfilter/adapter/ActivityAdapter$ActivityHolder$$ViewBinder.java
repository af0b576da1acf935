/*
 * Ties ActivityHolder's five fields (the time, title and description text, the cover image and the
 * content container) to views in an inflated activity row. bind looks up each id in the source,
 * casts the view to the field's type and stores it. unbind sets all five fields back to null, so
 * the holder no longer refers to the row's views.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class ActivityAdapter$ActivityHolder$$ViewBinder<T extends ActivityAdapter.ActivityHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted field name in its message.
    view = (View) finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.mTvDes, "field 'mTvDes'");
    target.mTvDes = (TextView) finder.castView(view, R.id.mTvDes, "field 'mTvDes'");
    view = (View) finder.findRequiredView(source, R.id.mIvImg, "field 'mIvImg'");
    target.mIvImg = (ImageView) finder.castView(view, R.id.mIvImg, "field 'mIvImg'");
    view = (View) finder.findRequiredView(source, R.id.mLayoutContent, "field 'mLayoutContent'");
    target.mLayoutContent = (ConstraintLayout) finder.castView(view, R.id.mLayoutContent, "field 'mLayoutContent'");
  }

  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mIvImg = null;
    target.mLayoutContent = null;
  }
}
