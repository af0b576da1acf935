package com.uf1688.waterfilter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.widget.RoundTextView;

public class TodoListAdapter$TodoListVHolder$$ViewBinder<T extends TodoListAdapter.TodoListVHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing. castView throws when the view it finds is not
    // of the field's type, for example if the layout held a plain TextView where the RoundTextView
    // mBtnComplete is expected.
    view = finder.findRequiredView(source, R.id.mTvDate, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.mTvDate, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mTvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.mTvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.mIvComplete, "field 'mIvComplete'");
    target.mIvComplete = finder.castView(view, R.id.mIvComplete, "field 'mIvComplete'");
    view = finder.findRequiredView(source, R.id.mTvTimeComplete, "field 'mTvTimeComplete'");
    target.mTvTimeComplete = finder.castView(view, R.id.mTvTimeComplete, "field 'mTvTimeComplete'");
    view = finder.findRequiredView(source, R.id.mIvEdit, "field 'mIvEdit'");
    target.mIvEdit = finder.castView(view, R.id.mIvEdit, "field 'mIvEdit'");
    view = finder.findRequiredView(source, R.id.mTvEdit, "field 'mTvEdit'");
    target.mTvEdit = finder.castView(view, R.id.mTvEdit, "field 'mTvEdit'");
    view = finder.findRequiredView(source, R.id.mBtnComplete, "field 'mBtnComplete'");
    target.mBtnComplete = finder.castView(view, R.id.mBtnComplete, "field 'mBtnComplete'");
  }

  /**
   * After this runs, the holder no longer keeps any of its row's views.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mIvComplete = null;
    target.mTvTimeComplete = null;
    target.mIvEdit = null;
    target.mTvEdit = null;
    target.mBtnComplete = null;
  }
}
