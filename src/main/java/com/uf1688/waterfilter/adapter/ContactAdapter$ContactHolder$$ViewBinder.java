/*
 * Connects the four row views of a contact item to a ContactAdapter.ContactHolder's fields and
 * releases them again. ButterKnife.bind in the holder's constructor runs bind with the item view
 * as source, and unbind nulls the same four fields.
 */
package com.uf1688.waterfilter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class ContactAdapter$ContactHolder$$ViewBinder<T extends ContactAdapter.ContactHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes bind fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.mRTvName, "field 'mRTvName'");
    target.mRTvName = finder.castView(view, R.id.mRTvName, "field 'mRTvName'");
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mTvDepart, "field 'mTvDepart'");
    target.mTvDepart = finder.castView(view, R.id.mTvDepart, "field 'mTvDepart'");
    view = finder.findRequiredView(source, R.id.mTvLetter, "field 'mTvLetter'");
    target.mTvLetter = finder.castView(view, R.id.mTvLetter, "field 'mTvLetter'");
  }

  @Override
  public void unbind(T target) {
    target.mRTvName = null;
    target.mTvName = null;
    target.mTvDepart = null;
    target.mTvLetter = null;
  }
}
