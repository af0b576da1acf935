/*
 * Assigns the time, type and money views of a reward row to RewardHolder fields by id and clears
 * all three in unbind. findRequiredView and castView fail on a missing id or a wrong view type,
 * naming the field, so the holder's ButterKnife.bind call stops there.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class InviteRewardAdapter$RewardHolder$$ViewBinder<T extends InviteRewardAdapter.RewardHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mTvType, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.mTvType, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.mTvMoney, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.mTvMoney, "field 'mTvMoney'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvMoney = null;
  }
}
