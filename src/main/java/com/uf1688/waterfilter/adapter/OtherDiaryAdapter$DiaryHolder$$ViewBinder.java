/*
 * Connects the four widgets of a diary row to the fields of OtherDiaryAdapter.DiaryHolder: the
 * round name badge, the name, the time and the content text. unbind nulls the same four fields.
 * Each lookup uses findRequiredView, so a row missing one of these ids fails at bind time, and the
 * error message carries the quoted field name.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.widget.RoundTextView;

public class OtherDiaryAdapter$DiaryHolder$$ViewBinder<T extends OtherDiaryAdapter.DiaryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRTvName, "field 'mRTvName'");
    target.mRTvName = finder.castView(view, R.id.mRTvName, "field 'mRTvName'");
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mTvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.mTvContent, "field 'mTvContent'");
  }

  @Override public void unbind(T target) {
    target.mRTvName = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
