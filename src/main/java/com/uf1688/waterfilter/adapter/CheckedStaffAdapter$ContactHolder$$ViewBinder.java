/*
 * Wires ContactHolder's avatar, add icon and name fields to views in an inflated staff item, and
 * clears them in unbind. Each view is found by id in the source, cast to the field's type and
 * stored. findRequiredView fails, naming the field, if the layout lacks that id.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.widget.RoundTextView;

public class CheckedStaffAdapter$ContactHolder$$ViewBinder<T extends CheckedStaffAdapter.ContactHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mAvatar, "field 'mAvatar'");
    target.mAvatar = (RoundTextView) finder.castView(view, R.id.mAvatar, "field 'mAvatar'");
    view = (View) finder.findRequiredView(source, R.id.mIvAdd, "field 'mIvAdd'");
    target.mIvAdd = (ImageView) finder.castView(view, R.id.mIvAdd, "field 'mIvAdd'");
    view = (View) finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.mTvName, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mIvAdd = null;
    target.mTvName = null;
  }
}
