/*
 * Binds the tick dialog's circleView field to the view with id circleView in the dialog's content,
 * and clears it again on unbind.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.uf1688.mylibrary.view.CircleTickView;
import com.uf1688.waterfilter.R;

public class HomeActivity$TickDialog$$ViewBinder<T extends HomeActivity.TickDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing circleView makes this lookup throw, so the dialog layout must contain that id
    // before bind runs.
    view = finder.findRequiredView(source, R.id.circleView, "field 'circleView'");
    target.circleView = finder.castView(view, R.id.circleView, "field 'circleView'");
  }

  @Override
  public void unbind(T target) {
    target.circleView = null;
  }
}
