/*
 * Connects the three view fields of an AddEventActivity to views found in its layout, and clears
 * them again. bind looks up each required view by id in the source and casts it to the field's
 * type; unbind nulls the same three fields so the activity no longer holds those views.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;

public class AddEventActivity$$ViewBinder<T extends AddEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a missing or wrongly typed view is reported
    // against that field.
    view = (View) finder.findRequiredView(source, R.id.mTopBar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.mTopBar, "field 'mTopBar'");
    view = (View) finder.findRequiredView(source, R.id.mEtContent, "field 'mEtContent'");
    target.mEtContent = (TextInputEditText) finder.castView(view, R.id.mEtContent, "field 'mEtContent'");
    view = (View) finder.findRequiredView(source, R.id.mTILDiary, "field 'mTILDiary'");
    target.mTILDiary = (TextInputLayout) finder.castView(view, R.id.mTILDiary, "field 'mTILDiary'");
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mEtContent = null;
    target.mTILDiary = null;
  }
}
