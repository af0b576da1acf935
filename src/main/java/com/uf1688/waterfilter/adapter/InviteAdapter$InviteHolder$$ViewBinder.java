/*
 * Binds the name and money views of an invite row to the InviteHolder fields by id, failing with
 * the field name if one is absent or of the wrong type; unbind clears both.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class InviteAdapter$InviteHolder$$ViewBinder<T extends InviteAdapter.InviteHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mTvMoney, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.mTvMoney, "field 'mTvMoney'");
  }

  @Override
  public void unbind(T target) {
    target.mTvName = null;
    target.mTvMoney = null;
  }
}
