/*
 * Binds the title, content editor, cancel and ok views of an EditTargetDialog into its fields, and
 * nulls those four fields in unbind. Each lookup is required, so the dialog's layout must contain
 * all four ids. No click listeners are attached here, so taps on cancel and ok reach no handler
 * through this binder.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class SellTargetActivity$EditTargetDialog$$ViewBinder<T extends com.uf1688.waterfilter.ui.SellTargetActivity.EditTargetDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mEtContent, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.mEtContent, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.mTvCancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.mTvOk, "field 'mTvOk'");
    target.mTvOk = finder.castView(view, R.id.mTvOk, "field 'mTvOk'");
  }

  /**
   * Releases the four view references; call only after bind, since the fields are null afterward.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mEtContent = null;
    target.mTvCancel = null;
    target.mTvOk = null;
  }
}
