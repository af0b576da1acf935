/*
 * Connects the eight widgets of a notification row to the matching fields of
 * NotifyAdapter.NotifyHolder, and later clears them. ButterKnife.bind on a holder leads to bind,
 * which looks up each view by its resource id inside the row. unbind sets the same fields back to
 * null so the holder no longer refers to the views.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class NotifyAdapter$NotifyHolder$$ViewBinder<T extends NotifyAdapter.NotifyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the row has no view with the given id, and the quoted field name
   * goes into that error. castView then converts the found View to the field's declared type,
   * TextView or ImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mTvDes, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.mTvDes, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.mLine1, "field 'mLine1'");
    target.mLine1 = finder.castView(view, R.id.mLine1, "field 'mLine1'");
    view = finder.findRequiredView(source, R.id.mTvDetail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.mTvDetail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.mLine2, "field 'mLine2'");
    target.mLine2 = finder.castView(view, R.id.mLine2, "field 'mLine2'");
    view = finder.findRequiredView(source, R.id.mTvState, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.mTvState, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.mIvState, "field 'mIvState'");
    target.mIvState = finder.castView(view, R.id.mIvState, "field 'mIvState'");
  }

  /**
   * Clears exactly the fields that bind assigned, so a field added to bind must also be nulled
   * here.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvDes = null;
    target.mLine1 = null;
    target.mTvDetail = null;
    target.mLine2 = null;
    target.mTvState = null;
    target.mIvState = null;
  }
}
