/*
 * Binds the top bar, web view, share text, invite layout and three action views of a
 * WebviewActivity to its fields. It routes clicks on invite, download and my-invite to one
 * handler. bind looks up each required id, casts it and assigns it. unbind nulls all seven fields
 * afterward.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.uf1688.waterfilter.R;

public class WebviewActivity$$ViewBinder<T extends com.uf1688.waterfilter.ui.WebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id is mTopBar, but the activity's field and the description use mTopbar.
    view = finder.findRequiredView(source, R.id.mTopBar, "field 'mTopbar'");
    target.mTopbar = finder.castView(view, R.id.mTopBar, "field 'mTopbar'");
    view = finder.findRequiredView(source, R.id.X5webview, "field 'x5WebView'");
    target.x5WebView = finder.castView(view, R.id.X5webview, "field 'x5WebView'");
    view = finder.findRequiredView(source, R.id.mTvShare, "field 'mTvShare'");
    target.mTvShare = finder.castView(view, R.id.mTvShare, "field 'mTvShare'");
    view = finder.findRequiredView(source, R.id.mTvInvite, "field 'mTvInvite' and method 'onViewClicked'");
    target.mTvInvite = finder.castView(view, R.id.mTvInvite, "field 'mTvInvite'");
    // The three clickable views share onViewClicked, which receives the clicked view so the
    // activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvDownLoad, "field 'mTvDownLoad' and method 'onViewClicked'");
    target.mTvDownLoad = finder.castView(view, R.id.mTvDownLoad, "field 'mTvDownLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvMyInvite, "field 'mTvMyInvite' and method 'onViewClicked'");
    target.mTvMyInvite = finder.castView(view, R.id.mTvMyInvite, "field 'mTvMyInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutInvite, "field 'mLayoutInvite'");
    target.mLayoutInvite = finder.castView(view, R.id.mLayoutInvite, "field 'mLayoutInvite'");
  }

  /**
   * Drops the activity's view references; the listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTopbar = null;
    target.x5WebView = null;
    target.mTvShare = null;
    target.mTvInvite = null;
    target.mTvDownLoad = null;
    target.mTvMyInvite = null;
    target.mLayoutInvite = null;
  }
}
