/*
 * Binds the views of the sell-target screen to fields of a SellTargetActivity and attaches three
 * click handlers. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and assigns it to the target. Lookups run in a fixed order. The
 * edit-month, edit-year and upgrade views get debounced listeners that call back into the
 * activity. unbind nulls the same eighteen fields, so bind must come first and the fields are
 * unusable after unbind.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.uf1688.waterfilter.R;

public class SellTargetActivity$$ViewBinder<T extends com.uf1688.waterfilter.ui.SellTargetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids stops binding partway. The
   * description string names the field, and the handler where there is one, so the failure
   * identifies which binding broke.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before the next line reassigns the variable.
    View view;
    view = finder.findRequiredView(source, R.id.mTopBar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.mTopBar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.mLayoutMonth, "field 'mLayoutMonth'");
    target.mLayoutMonth = finder.castView(view, R.id.mLayoutMonth, "field 'mLayoutMonth'");
    // The description names both the field and the method because this view also receives a click
    // handler below.
    view = finder.findRequiredView(source, R.id.mTvEditMonth, "field 'mTvEditMonth' and method 'onMTvEditMonthClicked'");
    target.mTvEditMonth = finder.castView(view, R.id.mTvEditMonth, "field 'mTvEditMonth'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // yields a single onMTvEditMonthClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The target parameter is final so the anonymous listener can capture it; the handler
        // takes no argument, so it cannot tell which view fired.
        target.onMTvEditMonthClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutMonthChart, "field 'mLayoutMonthChart'");
    target.mLayoutMonthChart = finder.castView(view, R.id.mLayoutMonthChart, "field 'mLayoutMonthChart'");
    // layoutMonth and mLayoutMonth are separate fields bound from different ids, so renaming one
    // does not affect the other.
    view = finder.findRequiredView(source, R.id.layoutMonth, "field 'layoutMonth'");
    target.layoutMonth = finder.castView(view, R.id.layoutMonth, "field 'layoutMonth'");
    view = finder.findRequiredView(source, R.id.mLayoutYear, "field 'mLayoutYear'");
    target.mLayoutYear = finder.castView(view, R.id.mLayoutYear, "field 'mLayoutYear'");
    view = finder.findRequiredView(source, R.id.mTvEditYear, "field 'mTvEditYear' and method 'onMTvEditYearClicked'");
    target.mTvEditYear = finder.castView(view, R.id.mTvEditYear, "field 'mTvEditYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMTvEditYearClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutYearChart, "field 'mLayoutYearChart'");
    target.mLayoutYearChart = finder.castView(view, R.id.mLayoutYearChart, "field 'mLayoutYearChart'");
    view = finder.findRequiredView(source, R.id.mMonthChart, "field 'mMonthChart'");
    target.mMonthChart = finder.castView(view, R.id.mMonthChart, "field 'mMonthChart'");
    view = finder.findRequiredView(source, R.id.mYearChart, "field 'mYearChart'");
    target.mYearChart = finder.castView(view, R.id.mYearChart, "field 'mYearChart'");
    view = finder.findRequiredView(source, R.id.mTvMComplet, "field 'mTvMComplet'");
    target.mTvMComplet = finder.castView(view, R.id.mTvMComplet, "field 'mTvMComplet'");
    view = finder.findRequiredView(source, R.id.mTvMTotal, "field 'mTvMTotal'");
    target.mTvMTotal = finder.castView(view, R.id.mTvMTotal, "field 'mTvMTotal'");
    view = finder.findRequiredView(source, R.id.mTvYComplete, "field 'mTvYComplete'");
    target.mTvYComplete = finder.castView(view, R.id.mTvYComplete, "field 'mTvYComplete'");
    view = finder.findRequiredView(source, R.id.mTvYTotal, "field 'mTvYTotal'");
    target.mTvYTotal = finder.castView(view, R.id.mTvYTotal, "field 'mTvYTotal'");
    view = finder.findRequiredView(source, R.id.mLayoutUpgrade, "field 'mLayoutUpgrade'");
    target.mLayoutUpgrade = finder.castView(view, R.id.mLayoutUpgrade, "field 'mLayoutUpgrade'");
    // The field and id keep the spelling mTvUprade; its handler is the no-argument onViewClicked
    // on the activity.
    view = finder.findRequiredView(source, R.id.mTvUprade, "field 'mTvUprade' and method 'onViewClicked'");
    target.mTvUprade = finder.castView(view, R.id.mTvUprade, "field 'mTvUprade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mTvMonthSelected, "field 'mTvMonthSelected'");
    target.mTvMonthSelected = finder.castView(view, R.id.mTvMonthSelected, "field 'mTvMonthSelected'");
    view = finder.findRequiredView(source, R.id.mTvYearSelected, "field 'mTvYearSelected'");
    target.mTvYearSelected = finder.castView(view, R.id.mTvYearSelected, "field 'mTvYearSelected'");
  }

  /**
   * Clears every field set in bind so the activity stops referencing its views; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mLayoutMonth = null;
    target.mTvEditMonth = null;
    target.mLayoutMonthChart = null;
    target.layoutMonth = null;
    target.mLayoutYear = null;
    target.mTvEditYear = null;
    target.mLayoutYearChart = null;
    target.mMonthChart = null;
    target.mYearChart = null;
    target.mTvMComplet = null;
    target.mTvMTotal = null;
    target.mTvYComplete = null;
    target.mTvYTotal = null;
    target.mLayoutUpgrade = null;
    target.mTvUprade = null;
    target.mTvMonthSelected = null;
    target.mTvYearSelected = null;
  }
}
