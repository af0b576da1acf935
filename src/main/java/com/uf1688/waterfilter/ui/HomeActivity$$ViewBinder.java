/*
 * Binds HomeActivity's sixteen view fields to views looked up by id in the given source, and
 * routes clicks on the five tab layouts and the ViewPager to the target's onViewClicked through
 * debouncing listeners. The bind steps follow one pattern: look up a required view, cast it into
 * the field, and for click targets attach a listener to that same view. unbind clears the same
 * fields so the activity stops referring to its views. HomeActivity.onCreate later sets its own
 * click listeners on four of the tab layouts, which replaces the listeners installed here for
 * those four.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.uf1688.waterfilter.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. final on finder and target lets the anonymous listeners below capture
   * target.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each cast reads it right after it is assigned, so
    // the order of each find/cast pair matters.
    View view;
    // findRequiredView fails with an exception instead of returning null when the id is absent,
    // and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    // castView casts the found view to the field's declared type; a layout whose view has a
    // different type fails here rather than later.
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.mLayoutMsg, "field 'mLayoutMsg' and method 'onViewClicked'");
    target.mLayoutMsg = finder.castView(view, R.id.mLayoutMsg, "field 'mLayoutMsg'");
    // The listener goes on the view just found, not on a field, so it stays attached after unbind.
    // DebouncingOnClickListener drops clicks that come in before it has re-enabled itself, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.imageview2, "field 'imageview2'");
    target.imageview2 = finder.castView(view, R.id.imageview2, "field 'imageview2'");
    view = finder.findRequiredView(source, R.id.mLayoutContact, "field 'mLayoutContact' and method 'onViewClicked'");
    target.mLayoutContact = finder.castView(view, R.id.mLayoutContact, "field 'mLayoutContact'");
    // Same wiring as for mLayoutMsg; all six click targets share one handler, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.imageview3, "field 'imageview3'");
    target.imageview3 = finder.castView(view, R.id.imageview3, "field 'imageview3'");
    view = finder.findRequiredView(source, R.id.mLayoutMall, "field 'mLayoutMall' and method 'onViewClicked'");
    target.mLayoutMall = finder.castView(view, R.id.mLayoutMall, "field 'mLayoutMall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.imageview4, "field 'imageview4'");
    target.imageview4 = finder.castView(view, R.id.imageview4, "field 'imageview4'");
    view = finder.findRequiredView(source, R.id.mLayoutWork, "field 'mLayoutWork' and method 'onViewClicked'");
    target.mLayoutWork = finder.castView(view, R.id.mLayoutWork, "field 'mLayoutWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.imageview5, "field 'imageview5'");
    target.imageview5 = finder.castView(view, R.id.imageview5, "field 'imageview5'");
    view = finder.findRequiredView(source, R.id.mLayoutMe, "field 'mLayoutMe' and method 'onViewClicked'");
    target.mLayoutMe = finder.castView(view, R.id.mLayoutMe, "field 'mLayoutMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewPager itself is also a click target; the shared handler receives it with id
    // mVPcontent.
    view = finder.findRequiredView(source, R.id.mVPcontent, "field 'mVPcontent' and method 'onViewClicked'");
    target.mVPcontent = finder.castView(view, R.id.mVPcontent, "field 'mVPcontent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind. The click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.textView = null;
    target.imageView = null;
    target.mLayoutMsg = null;
    target.textView1 = null;
    target.imageview2 = null;
    target.mLayoutContact = null;
    target.textView3 = null;
    target.imageview3 = null;
    target.mLayoutMall = null;
    target.textView4 = null;
    target.imageview4 = null;
    target.mLayoutWork = null;
    target.textView5 = null;
    target.imageview5 = null;
    target.mLayoutMe = null;
    target.mVPcontent = null;
  }
}
