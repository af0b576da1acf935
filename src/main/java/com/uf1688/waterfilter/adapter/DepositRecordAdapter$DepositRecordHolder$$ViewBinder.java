/*
 * Finds the time, money and status views of a deposit record row by id and assigns them to the
 * DepositRecordHolder fields; unbind sets them back to null. ButterKnife.bind in the holder
 * constructor runs bind, so a layout missing any of the three ids fails there, with the field
 * named in the message.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class DepositRecordAdapter$DepositRecordHolder$$ViewBinder<T extends DepositRecordAdapter.DepositRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mTvMoney, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.mTvMoney, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.mTvStatus, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.mTvStatus, "field 'mTvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTime = null;
    target.mTvMoney = null;
    target.mTvStatus = null;
  }
}
