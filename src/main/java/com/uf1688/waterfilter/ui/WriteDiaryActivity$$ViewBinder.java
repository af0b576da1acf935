/*
 * Binds the fourteen views of the WriteDiaryActivity layout to that activity's fields by resource
 * id, and releases them again. bind looks up each id under source through the Finder and casts the
 * result to the field's declared type. unbind sets the same fields back to null so the activity
 * stops holding the views. The two methods must list the same fields.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;

public class WriteDiaryActivity$$ViewBinder<T extends WriteDiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is looked up as required, so a layout without that id fails here. The quoted field
    // name is only used to label that failure. A single local is reused for every lookup.
    View view;
    view = finder.findRequiredView(source, R.id.mTopBar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.mTopBar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.textView20, "field 'textView20'");
    target.textView20 = finder.castView(view, R.id.textView20, "field 'textView20'");
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.textView21, "field 'textView21'");
    target.textView21 = finder.castView(view, R.id.textView21, "field 'textView21'");
    view = finder.findRequiredView(source, R.id.mTvDate, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.mTvDate, "field 'mTvDate'");
    // view6 is declared as a plain View, so it is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view6 = view;
    view = finder.findRequiredView(source, R.id.textView22, "field 'textView22'");
    target.textView22 = finder.castView(view, R.id.textView22, "field 'textView22'");
    view = finder.findRequiredView(source, R.id.mEtNum, "field 'mEtNum'");
    target.mEtNum = finder.castView(view, R.id.mEtNum, "field 'mEtNum'");
    view = finder.findRequiredView(source, R.id.textView23, "field 'textView23'");
    target.textView23 = finder.castView(view, R.id.textView23, "field 'textView23'");
    view = finder.findRequiredView(source, R.id.mTILDiary, "field 'mTILDiary'");
    target.mTILDiary = finder.castView(view, R.id.mTILDiary, "field 'mTILDiary'");
    view = finder.findRequiredView(source, R.id.mTvLabel1, "field 'mTvLabel1'");
    target.mTvLabel1 = finder.castView(view, R.id.mTvLabel1, "field 'mTvLabel1'");
    view = finder.findRequiredView(source, R.id.mRvCheck, "field 'mRvCheck'");
    target.mRvCheck = finder.castView(view, R.id.mRvCheck, "field 'mRvCheck'");
    view = finder.findRequiredView(source, R.id.mRvClientSummary, "field 'mRvClientSummary'");
    target.mRvClientSummary = finder.castView(view, R.id.mRvClientSummary, "field 'mRvClientSummary'");
    view = finder.findRequiredView(source, R.id.mEtDiary, "field 'mEtDiary'");
    target.mEtDiary = finder.castView(view, R.id.mEtDiary, "field 'mEtDiary'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind, in the same order. A field added to bind needs a
    // matching line here.
    target.mTopBar = null;
    target.textView20 = null;
    target.mTvName = null;
    target.textView21 = null;
    target.mTvDate = null;
    target.view6 = null;
    target.textView22 = null;
    target.mEtNum = null;
    target.textView23 = null;
    target.mTILDiary = null;
    target.mTvLabel1 = null;
    target.mRvCheck = null;
    target.mRvClientSummary = null;
    target.mEtDiary = null;
  }
}
