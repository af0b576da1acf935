/*
 * Wires MeFragment's views by id: 31 views are stored in fields, and 12 views route clicks through
 * a debouncing listener to the single method onViewClicked, which receives the clicked view. Two
 * of those clickable views have no field. bind runs once per inflated view tree; unbind later
 * clears the same fields so the fragment stops holding the views, but it leaves the click
 * listeners in place.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.uf1688.waterfilter.R;

/**
 * ButterKnife binder for MeFragment: the views of fragment_me and the click handler onViewClicked.
 */
public class MeFragment$$ViewBinder<T extends com.uf1688.waterfilter.ui.MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each pair of lines finds a view and then casts it into the matching
    // field.
    View view;
    // findRequiredView throws when the id is not found in source, so a layout without one of these
    // ids fails at bind time instead of later with a null field; the description string appears in
    // that error.
    view = finder.findRequiredView(source, R.id.tvGrade, "field 'tvGrade'");
    // castView casts the view to the field's declared type and reports the same description if the
    // view has another type.
    target.tvGrade = finder.castView(view, R.id.tvGrade, "field 'tvGrade'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    // A description that names both a field and a method marks a view that is stored and also
    // clickable.
    view = finder.findRequiredView(source, R.id.mTvUpgrade, "field 'mTvUpgrade' and method 'onViewClicked'");
    target.mTvUpgrade = finder.castView(view, R.id.mTvUpgrade, "field 'mTvUpgrade'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession until the previous
    // one has been handled on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one target method; the clicked view is passed so it can
        // be told apart by getId.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutFirst, "field 'mLayoutFirst' and method 'onViewClicked'");
    target.mLayoutFirst = finder.castView(view, R.id.mLayoutFirst, "field 'mLayoutFirst'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLayoutSecond is stored but gets no listener, unlike mLayoutFirst above.
    view = finder.findRequiredView(source, R.id.mLayoutSecond, "field 'mLayoutSecond'");
    target.mLayoutSecond = finder.castView(view, R.id.mLayoutSecond, "field 'mLayoutSecond'");
    view = finder.findRequiredView(source, R.id.roundTextView, "field 'roundTextView'");
    target.roundTextView = finder.castView(view, R.id.roundTextView, "field 'roundTextView'");
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mTvCode, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.mTvCode, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.mTvComName, "field 'mTvComName'");
    target.mTvComName = finder.castView(view, R.id.mTvComName, "field 'mTvComName'");
    view = finder.findRequiredView(source, R.id.mTvComCode, "field 'mTvComCode'");
    target.mTvComCode = finder.castView(view, R.id.mTvComCode, "field 'mTvComCode'");
    view = finder.findRequiredView(source, R.id.mLayoutInvite, "field 'mLayoutInvite' and method 'onViewClicked'");
    target.mLayoutInvite = finder.castView(view, R.id.mLayoutInvite, "field 'mLayoutInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mArrowinvite is stored without a listener; only mLayoutInvite above gets one.
    view = finder.findRequiredView(source, R.id.mArrowinvite, "field 'mArrowinvite'");
    target.mArrowinvite = finder.castView(view, R.id.mArrowinvite, "field 'mArrowinvite'");
    view = finder.findRequiredView(source, R.id.mLayoutUpdate, "field 'mLayoutUpdate' and method 'onViewClicked'");
    target.mLayoutUpdate = finder.castView(view, R.id.mLayoutUpdate, "field 'mLayoutUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvCurVersion, "field 'mTvCurVersion'");
    target.mTvCurVersion = finder.castView(view, R.id.mTvCurVersion, "field 'mTvCurVersion'");
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mTvSologanNum, "field 'mTvSologanNum'");
    target.mTvSologanNum = finder.castView(view, R.id.mTvSologanNum, "field 'mTvSologanNum'");
    view = finder.findRequiredView(source, R.id.mTvComplete, "field 'mTvComplete'");
    target.mTvComplete = finder.castView(view, R.id.mTvComplete, "field 'mTvComplete'");
    view = finder.findRequiredView(source, R.id.mTvTotal, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.mTvTotal, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mLayoutAbout, "field 'mLayoutAbout' and method 'onViewClicked'");
    target.mLayoutAbout = finder.castView(view, R.id.mLayoutAbout, "field 'mLayoutAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutLogout, "field 'mLayoutLogout' and method 'onViewClicked'");
    target.mLayoutLogout = finder.castView(view, R.id.mLayoutLogout, "field 'mLayoutLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutDoc, "field 'mLayoutDoc' and method 'onViewClicked'");
    target.mLayoutDoc = finder.castView(view, R.id.mLayoutDoc, "field 'mLayoutDoc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutKefu, "field 'mLayoutKefu' and method 'onViewClicked'");
    target.mLayoutKefu = finder.castView(view, R.id.mLayoutKefu, "field 'mLayoutKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three display views are plain fields with no click handling.
    view = finder.findRequiredView(source, R.id.mTvFreeLable, "field 'mTvFreeLable'");
    target.mTvFreeLable = finder.castView(view, R.id.mTvFreeLable, "field 'mTvFreeLable'");
    view = finder.findRequiredView(source, R.id.mTvSologan, "field 'mTvSologan'");
    target.mTvSologan = finder.castView(view, R.id.mTvSologan, "field 'mTvSologan'");
    view = finder.findRequiredView(source, R.id.mTvTagUpdate, "field 'mTvTagUpdate'");
    target.mTvTagUpdate = finder.castView(view, R.id.mTvTagUpdate, "field 'mTvTagUpdate'");
    view = finder.findRequiredView(source, R.id.mLayoutChangeAccount, "field 'mLayoutChangeAccount' and method 'onViewClicked'");
    target.mLayoutChangeAccount = finder.castView(view, R.id.mLayoutChangeAccount, "field 'mLayoutChangeAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutPsw, "field 'mLayoutPsw' and method 'onViewClicked'");
    target.mLayoutPsw = finder.castView(view, R.id.mLayoutPsw, "field 'mLayoutPsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id pieChart differs from the field name mChart; renaming either side requires
    // editing this pair of lines and the matching unbind line.
    view = finder.findRequiredView(source, R.id.pieChart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.pieChart, "field 'mChart'");
    // mLayoutUpgrade gets only a listener and no field, so the fragment cannot reach it directly
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.mLayoutUpgrade, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like mLayoutUpgrade, mLayoutPC gets a listener only, with no field.
    view = finder.findRequiredView(source, R.id.mLayoutPC, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field assigned in bind, in the same order; the views without a field,
    // mLayoutUpgrade and mLayoutPC, need no entry.
    target.tvGrade = null;
    target.tvDate = null;
    target.tvNum = null;
    target.linearLayout = null;
    target.mTvUpgrade = null;
    target.mLayoutFirst = null;
    target.mLayoutSecond = null;
    target.roundTextView = null;
    target.mTvName = null;
    target.mTvCode = null;
    target.mTvComName = null;
    target.mTvComCode = null;
    target.mLayoutInvite = null;
    target.mArrowinvite = null;
    target.mLayoutUpdate = null;
    target.mTvCurVersion = null;
    target.mRefreshLayout = null;
    target.mTvSologanNum = null;
    target.mTvComplete = null;
    target.mTvTotal = null;
    target.mTvTime = null;
    target.mLayoutAbout = null;
    target.mLayoutLogout = null;
    target.mLayoutDoc = null;
    target.mLayoutKefu = null;
    target.mTvFreeLable = null;
    target.mTvSologan = null;
    target.mTvTagUpdate = null;
    target.mLayoutChangeAccount = null;
    target.mLayoutPsw = null;
    // Any new field added to bind needs a matching null here, or the fragment keeps a reference to
    // the old view after unbinding.
    target.mChart = null;
  }
}
