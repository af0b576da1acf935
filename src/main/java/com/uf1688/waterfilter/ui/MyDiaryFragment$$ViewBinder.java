/*
 * Connects MyDiaryFragment's views to its fields and click handlers. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. It also
 * attaches debounced click listeners to the name, edit and add-event views. unbind sets the same
 * thirteen fields back to null. bind must run before the fragment reads any of these fields, and
 * unbind runs once the view hierarchy is gone.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.widget.RoundTextView;

/**
 * Typed on T, so the same binder serves MyDiaryFragment and any subclass, writing straight into
 * its package-visible fields.
 */
public class MyDiaryFragment$$ViewBinder<T extends MyDiaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each find it holds the view that the following
    // cast and any listener apply to.
    View view;
    // findRequiredView fails with the description string when the id is absent from the source, so
    // every one of these views must exist in the layout; the string names the field and the click
    // method for that message.
    view = (View) finder.findRequiredView(source, R.id.mTvName, "field 'mTvName' and method 'onMTvNameClicked'");
    target.mTvName = (TextView) finder.castView(view, R.id.mTvName, "field 'mTvName'");
    // DebouncingOnClickListener filters out a click that follows too quickly after the previous
    // one, so a double tap reaches onMTvNameClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvNameClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mRtvName, "field 'mRtvName'");
    target.mRtvName = (RoundTextView) finder.castView(view, R.id.mRtvName, "field 'mRtvName'");
    view = (View) finder.findRequiredView(source, R.id.mTvDiary, "field 'mTvDiary'");
    target.mTvDiary = (TextView) finder.castView(view, R.id.mTvDiary, "field 'mTvDiary'");
    view = (View) finder.findRequiredView(source, R.id.mTvEdit, "field 'mTvEdit' and method 'onMTvEditClicked'");
    target.mTvEdit = (TextView) finder.castView(view, R.id.mTvEdit, "field 'mTvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvEditClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mLayoutDiary, "field 'mLayoutDiary'");
    target.mLayoutDiary = (ConstraintLayout) finder.castView(view, R.id.mLayoutDiary, "field 'mLayoutDiary'");
    view = (View) finder.findRequiredView(source, R.id.mTvNum, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.mTvNum, "field 'mTvNum'");
    view = (View) finder.findRequiredView(source, R.id.mLayoutAccept, "field 'mLayoutAccept'");
    target.mLayoutAccept = (LinearLayout) finder.castView(view, R.id.mLayoutAccept, "field 'mLayoutAccept'");
    view = (View) finder.findRequiredView(source, R.id.mRvClient, "field 'mRvClient'");
    target.mRvClient = (RecyclerView) finder.castView(view, R.id.mRvClient, "field 'mRvClient'");
    view = (View) finder.findRequiredView(source, R.id.mLabelEvent, "field 'mLabelEvent'");
    target.mLabelEvent = (TextView) finder.castView(view, R.id.mLabelEvent, "field 'mLabelEvent'");
    view = (View) finder.findRequiredView(source, R.id.mRvEvent, "field 'mRvEvent'");
    target.mRvEvent = (RecyclerView) finder.castView(view, R.id.mRvEvent, "field 'mRvEvent'");
    view = (View) finder.findRequiredView(source, R.id.mTvCalendar, "field 'mTvCalendar'");
    target.mTvCalendar = (TextView) finder.castView(view, R.id.mTvCalendar, "field 'mTvCalendar'");
    // The add-event view's handler is the method named onViewClicked, as the description string
    // states.
    view = (View) finder.findRequiredView(source, R.id.mTvAddEvent, "field 'mTvAddEvent' and method 'onViewClicked'");
    target.mTvAddEvent = (TextView) finder.castView(view, R.id.mTvAddEvent, "field 'mTvAddEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Order does not matter here, since each lookup reads only the source; the refresh layout
    // simply comes last.
    view = (View) finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views
    // themselves.
    target.mTvName = null;
    target.mRtvName = null;
    target.mTvDiary = null;
    target.mTvEdit = null;
    target.mLayoutDiary = null;
    target.mTvNum = null;
    target.mLayoutAccept = null;
    target.mRvClient = null;
    target.mLabelEvent = null;
    target.mRvEvent = null;
    target.mTvCalendar = null;
    target.mTvAddEvent = null;
    target.mRefreshLayout = null;
  }
}
