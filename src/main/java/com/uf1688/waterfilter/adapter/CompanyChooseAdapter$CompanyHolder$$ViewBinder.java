/*
 * Binds CompanyHolder's select icon and name text to views in an inflated company row by id,
 * casting each to its field type, and clears both fields in unbind. A missing id makes
 * findRequiredView fail, naming the field.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class CompanyChooseAdapter$CompanyHolder$$ViewBinder<T extends CompanyChooseAdapter.CompanyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mIvSelect, "field 'mIvSelect'");
    target.mIvSelect = (ImageView) finder.castView(view, R.id.mIvSelect, "field 'mIvSelect'");
    view = (View) finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.mTvName, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mIvSelect = null;
    target.mTvName = null;
  }
}
