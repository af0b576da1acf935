/*
 * Connects the five widgets of a staff-choice row to fields of StaffChooseAdapter.StaffViewHolder
 * in bind: the index letter, the round name badge, the name, the department and the check icon.
 * unbind nulls the same five fields. Each id is a required lookup, so a layout missing any of them
 * fails when the holder is bound, and the quoted field name in the error identifies which one.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.widget.RoundTextView;

public class StaffChooseAdapter$StaffViewHolder$$ViewBinder<T extends StaffChooseAdapter.StaffViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvLetter, "field 'mTvLetter'");
    target.mTvLetter = finder.castView(view, R.id.mTvLetter, "field 'mTvLetter'");
    view = finder.findRequiredView(source, R.id.mRTvName, "field 'mRTvName'");
    target.mRTvName = finder.castView(view, R.id.mRTvName, "field 'mRTvName'");
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mTvDepart, "field 'mTvDepart'");
    target.mTvDepart = finder.castView(view, R.id.mTvDepart, "field 'mTvDepart'");
    view = finder.findRequiredView(source, R.id.mIvCheck, "field 'mIvCheck'");
    target.mIvCheck = finder.castView(view, R.id.mIvCheck, "field 'mIvCheck'");
  }

  @Override public void unbind(T target) {
    target.mTvLetter = null;
    target.mRTvName = null;
    target.mTvName = null;
    target.mTvDepart = null;
    target.mIvCheck = null;
  }
}
