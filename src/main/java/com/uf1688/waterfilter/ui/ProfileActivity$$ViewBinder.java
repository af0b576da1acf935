/*
 * Connects ProfileActivity to its inflated layout for ButterKnife. bind walks seventeen view ids
 * in a fixed order, finds each view in source through the Finder, casts it to the matching field's
 * type and stores it on the target. On five of those views it also installs a click listener that
 * calls a method on the target. unbind clears the same seventeen fields. ProfileActivity.onCreate
 * starts binding through ButterKnife.bind(this) right after setContentView, so the layout must
 * already be inflated.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.widget.RoundTextView;

/**
 * Generic over T, so one binder also serves subclasses of ProfileActivity. It writes the target's
 * package-private fields directly, so those fields cannot become private.
 */
public class ProfileActivity$$ViewBinder<T extends com.uf1688.waterfilter.ui.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails with an exception quoting the description
   * string when the id is absent from source. A layout missing any of these ids therefore stops
   * binding at that view. The single local view is reused for each lookup, so it is cast and wired
   * before the next lookup overwrites it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.mTopBar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.mRtvName, "field 'mRtvName'");
    target.mRtvName = finder.castView(view, R.id.mRtvName, "field 'mRtvName'");
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mTvMobile, "field 'mTvMobile'");
    target.mTvMobile = finder.castView(view, R.id.mTvMobile, "field 'mTvMobile'");
    view = finder.findRequiredView(source, R.id.mLayoutName, "field 'mLayoutName'");
    target.mLayoutName = finder.castView(view, R.id.mLayoutName, "field 'mLayoutName'");
    view = finder.findRequiredView(source, R.id.mTvDate, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.mTvDate, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.mPiechart, "field 'mPiechart'");
    target.mPiechart = finder.castView(view, R.id.mPiechart, "field 'mPiechart'");
    view = finder.findRequiredView(source, R.id.mTvComplete, "field 'mTvComplete'");
    target.mTvComplete = finder.castView(view, R.id.mTvComplete, "field 'mTvComplete'");
    view = finder.findRequiredView(source, R.id.mLayoutComplete, "field 'mLayoutComplete'");
    target.mLayoutComplete = finder.castView(view, R.id.mLayoutComplete, "field 'mLayoutComplete'");
    view = finder.findRequiredView(source, R.id.mTvAll, "field 'mTvAll'");
    target.mTvAll = finder.castView(view, R.id.mTvAll, "field 'mTvAll'");
    view = finder.findRequiredView(source, R.id.mAll, "field 'mAll'");
    target.mAll = finder.castView(view, R.id.mAll, "field 'mAll'");
    // The description names both the field and the click method, so a failed lookup points at
    // both. The same view instance receives the field value and the listener.
    view = finder.findRequiredView(source, R.id.mLayoutPiechart, "field 'mLayoutPiechart' and method 'onMLayoutPiechartClicked'");
    target.mLayoutPiechart = finder.castView(view, R.id.mLayoutPiechart, "field 'mLayoutPiechart'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a double tap opens the next screen once. The anonymous class
    // captures target, which is why the parameter is final.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMLayoutPiechartClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mLayoutDiary, "field 'mLayoutDiary' and method 'onMLayoutDiaryClicked'");
    target.mLayoutDiary = finder.castView(view, R.id.mLayoutDiary, "field 'mLayoutDiary'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMLayoutDiaryClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mLayoutClient, "field 'mLayoutClient' and method 'onMLayoutClientClicked'");
    target.mLayoutClient = finder.castView(view, R.id.mLayoutClient, "field 'mLayoutClient'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMLayoutClientClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mLayoutWorksheet, "field 'mLayoutWorksheet' and method 'onMLayoutWorksheetClicked'");
    target.mLayoutWorksheet = finder.castView(view, R.id.mLayoutWorksheet, "field 'mLayoutWorksheet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMLayoutWorksheetClicked();
        }
      });
    // mLayoutHis is bound as a field only; no click handler is attached to it.
    view = finder.findRequiredView(source, R.id.mLayoutHis, "field 'mLayoutHis'");
    target.mLayoutHis = finder.castView(view, R.id.mLayoutHis, "field 'mLayoutHis'");
    // The call button routes to onViewClicked, which starts the CALL_PHONE permission flow rather
    // than dialing directly.
    view = finder.findRequiredView(source, R.id.mRtvCall, "field 'mRtvCall' and method 'onViewClicked'");
    target.mRtvCall = finder.castView(view, R.id.mRtvCall, "field 'mRtvCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Mirrors bind field for field, so an unbound activity keeps no references to its views.
   * Listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mRtvName = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mLayoutName = null;
    target.mTvDate = null;
    target.mPiechart = null;
    target.mTvComplete = null;
    target.mLayoutComplete = null;
    target.mTvAll = null;
    target.mAll = null;
    target.mLayoutPiechart = null;
    target.mLayoutDiary = null;
    target.mLayoutClient = null;
    target.mLayoutWorksheet = null;
    target.mLayoutHis = null;
    target.mRtvCall = null;
  }
}
