/*
 * Wires the registration fragment's view fields to views in its inflated layout. It also sends
 * clicks on the back, next and send-code views to the fragment's one click handler. bind finds
 * each view by id, casts it to the field's declared type and stores it on the target, and unbind
 * sets those same thirteen fields back to null. The fragment calls bind right after inflating its
 * layout and unbind when its view is destroyed, so the fields are usable only between those two
 * calls.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.uf1688.waterfilter.R;

public class RegisteFragment2$$ViewBinder<T extends RegisteFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id makes findRequiredView throw, and the quoted text names
   * the field (and method) in that error, so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.til_mobile, "field 'tilMobile'");
    target.tilMobile = finder.castView(view, R.id.til_mobile, "field 'tilMobile'");
    view = finder.findRequiredView(source, R.id.tiet_yzcode, "field 'tietYzcode'");
    target.tietYzcode = finder.castView(view, R.id.tiet_yzcode, "field 'tietYzcode'");
    view = finder.findRequiredView(source, R.id.til_yzcode, "field 'tilYzcode'");
    target.tilYzcode = finder.castView(view, R.id.til_yzcode, "field 'tilYzcode'");
    view = finder.findRequiredView(source, R.id.tiet_psw, "field 'tietPsw'");
    target.tietPsw = finder.castView(view, R.id.tiet_psw, "field 'tietPsw'");
    view = finder.findRequiredView(source, R.id.til_psw, "field 'tilPsw'");
    target.tilPsw = finder.castView(view, R.id.til_psw, "field 'tilPsw'");
    view = finder.findRequiredView(source, R.id.tiet_pswreview, "field 'tietPswreview'");
    target.tietPswreview = finder.castView(view, R.id.tiet_pswreview, "field 'tietPswreview'");
    view = finder.findRequiredView(source, R.id.til_pswreview, "field 'tilPswreview'");
    target.tilPswreview = finder.castView(view, R.id.til_pswreview, "field 'tilPswreview'");
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.mTvBack, "field 'mTvBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap calls onViewClicked once; the handler tells the three
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvNext, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = finder.castView(view, R.id.mTvNext, "field 'mTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvSendCode, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = finder.castView(view, R.id.mTvSendCode, "field 'mTvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.textView2 = null;
    target.textView6 = null;
    target.etMobile = null;
    target.tilMobile = null;
    target.tietYzcode = null;
    target.tilYzcode = null;
    target.tietPsw = null;
    target.tilPsw = null;
    target.tietPswreview = null;
    target.tilPswreview = null;
    target.mTvBack = null;
    target.mTvNext = null;
    target.mTvSendCode = null;
  }
}
