/*
 * Connects AccountHolder's four view fields to the views in an inflated account row, and releases
 * them again. ButterKnife finds this binder for the holder when bind is called. bind looks up each
 * view by id and casts it, and unbind clears the same fields.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.widget.RoundTextView;

public class AccountAdapter$AccountHolder$$ViewBinder<T extends AccountAdapter.AccountHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the row layout lacks this id, so the
    // layout and the fields must stay in step.
    view = (View) finder.findRequiredView(source, R.id.mRTvName, "field 'mRTvName'");
    target.mRTvName = (RoundTextView) finder.castView(view, R.id.mRTvName, "field 'mRTvName'");
    view = (View) finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.mTvCompany, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, R.id.mTvCompany, "field 'mTvCompany'");
    view = (View) finder.findRequiredView(source, R.id.mIvChecked, "field 'mIvChecked'");
    target.mIvChecked = (ImageView) finder.castView(view, R.id.mIvChecked, "field 'mIvChecked'");
  }

  @Override public void unbind(T target) {
    target.mRTvName = null;
    target.mTvName = null;
    target.mTvCompany = null;
    target.mIvChecked = null;
  }
}
