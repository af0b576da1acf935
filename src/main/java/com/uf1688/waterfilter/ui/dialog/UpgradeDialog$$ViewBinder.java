/*
 * Binds an UpgradeDialog's fields to views looked up by id in the given source, and sends clicks
 * on the cancel and upgrade views to the dialog's onViewClicked. The unbind method nulls the same
 * five fields.
 */
package com.uf1688.waterfilter.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.uf1688.waterfilter.R;

public class UpgradeDialog$$ViewBinder<T extends com.uf1688.waterfilter.ui.dialog.UpgradeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description, when the id is absent from source, so
    // every listed view must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.label, "field 'label'");
    target.label = finder.castView(view, R.id.label, "field 'label'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view7 = view;
    view = finder.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.mTvCancel, "field 'mTvCancel'");
    // The debouncing listener ignores a click that arrives while a previous one is still pending,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvUpgrade, "field 'mTvUpgrade' and method 'onViewClicked'");
    target.mTvUpgrade = finder.castView(view, R.id.mTvUpgrade, "field 'mTvUpgrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners attached in bind remain on the
    // views.
    target.label = null;
    target.content = null;
    target.view7 = null;
    target.mTvCancel = null;
    target.mTvUpgrade = null;
  }
}
