/*
 * Binds ChangeAccountActivity's top bar and account list fields. bind looks each view up by id in
 * the source, fails with the quoted field name if it is absent, and casts it to the field's type.
 * unbind clears both fields so the activity no longer holds its views.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;

public class ChangeAccountActivity$$ViewBinder<T extends ChangeAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.mTopBar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.mRvContent, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.mRvContent, "field 'mRvContent'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mRvContent = null;
  }
}
