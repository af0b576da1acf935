/*
 * Binds each annotated field of RegisteFragment1 to its view in the inflated layout and routes
 * clicks on the back and next views to onViewClicked. bind runs from ButterKnife.bind in the
 * fragment's inflaterRootView, and unbind runs from ButterKnife.unbind in onDestroyView. The
 * fields therefore hold views only between those two calls.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.waterfilter.R;

public class RegisteFragment1$$ViewBinder<T extends RegisteFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView checks the found view against the field's type.
    view = finder.findRequiredView(source, R.id.et_comname, "field 'etComname'");
    target.etComname = finder.castView(view, R.id.et_comname, "field 'etComname'");
    view = finder.findRequiredView(source, R.id.til_comname, "field 'tilComname'");
    target.tilComname = finder.castView(view, R.id.til_comname, "field 'tilComname'");
    view = finder.findRequiredView(source, R.id.tiet_code, "field 'tietCode'");
    target.tietCode = finder.castView(view, R.id.tiet_code, "field 'tietCode'");
    view = finder.findRequiredView(source, R.id.ti_code, "field 'tiCode'");
    target.tiCode = finder.castView(view, R.id.ti_code, "field 'tiCode'");
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.mTvBack, "field 'mTvBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on next starts a single check request.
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
    view = finder.findRequiredView(source, R.id.mIvLicense, "field 'mIvLicense'");
    target.mIvLicense = finder.castView(view, R.id.mIvLicense, "field 'mIvLicense'");
    view = finder.findRequiredView(source, R.id.mTvLicense, "field 'mTvLicense'");
    target.mTvLicense = finder.castView(view, R.id.mTvLicense, "field 'mTvLicense'");
  }

  /**
   * Every field bound above is cleared so the fragment keeps no references to views after its view
   * is destroyed.
   */
  @Override public void unbind(T target) {
    target.etComname = null;
    target.tilComname = null;
    target.tietCode = null;
    target.tiCode = null;
    target.mTvBack = null;
    target.mTvNext = null;
    target.mIvLicense = null;
    target.mTvLicense = null;
  }
}
