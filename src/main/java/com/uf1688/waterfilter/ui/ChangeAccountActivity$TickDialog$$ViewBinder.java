/*
 * Binds the circleView field of ChangeAccountActivity.TickDialog by id and fails with the quoted
 * field name if the layout lacks that view. unbind sets the field back to null so the dialog no
 * longer holds the view.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.uf1688.mylibrary.view.CircleTickView;
import com.uf1688.waterfilter.R;

public class ChangeAccountActivity$TickDialog$$ViewBinder<T extends ChangeAccountActivity.TickDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circleView, "field 'circleView'");
    target.circleView = finder.castView(view, R.id.circleView, "field 'circleView'");
  }

  @Override
  public void unbind(T target) {
    target.circleView = null;
  }
}
