/*
 * Wires the first password-reset step's views into ForgetPswFragment1. bind looks up each view by
 * ID in the inflated root, casts it to the field's type and stores it. It also hooks the three
 * buttons (send code, back, next) to the fragment's single onViewClicked handler, which branches
 * on the clicked view's ID. unbind undoes this by clearing every field, so it belongs after bind
 * and once the views are being dropped.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.widget.RoundTextView;

public class ForgetPswFragment1$$ViewBinder<T extends ForgetPswFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each findRequiredView it holds the view about to
    // be cast and, for buttons, given a listener.
    View view;
    // findRequiredView fails with an error naming the quoted field when the ID is absent from the
    // layout. A layout missing any of these twelve IDs therefore fails at bind time rather than
    // later through a null field.
    view = finder.findRequiredView(source, R.id.mTvForgetPsw, "field 'mTvForgetPsw'");
    // castView checks the found view against the field's declared type, here a TextView, and fails
    // with the same field description on a mismatch.
    target.mTvForgetPsw = finder.castView(view, R.id.mTvForgetPsw, "field 'mTvForgetPsw'");
    view = finder.findRequiredView(source, R.id.et_companyNo, "field 'etCompanyNo'");
    target.etCompanyNo = finder.castView(view, R.id.et_companyNo, "field 'etCompanyNo'");
    view = finder.findRequiredView(source, R.id.til_companyNo, "field 'tilCompanyNo'");
    target.tilCompanyNo = finder.castView(view, R.id.til_companyNo, "field 'tilCompanyNo'");
    view = finder.findRequiredView(source, R.id.et_staffNo, "field 'etStaffNo'");
    target.etStaffNo = finder.castView(view, R.id.et_staffNo, "field 'etStaffNo'");
    view = finder.findRequiredView(source, R.id.mTiLayoutStaffNo, "field 'mTiLayoutStaffNo'");
    target.mTiLayoutStaffNo = finder.castView(view, R.id.mTiLayoutStaffNo, "field 'mTiLayoutStaffNo'");
    view = finder.findRequiredView(source, R.id.et_staffTel, "field 'etStaffTel'");
    target.etStaffTel = finder.castView(view, R.id.et_staffTel, "field 'etStaffTel'");
    view = finder.findRequiredView(source, R.id.mTiLayoutStaffTel, "field 'mTiLayoutStaffTel'");
    target.mTiLayoutStaffTel = finder.castView(view, R.id.mTiLayoutStaffTel, "field 'mTiLayoutStaffTel'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.mTiLayoutCode, "field 'mTiLayoutCode'");
    target.mTiLayoutCode = finder.castView(view, R.id.mTiLayoutCode, "field 'mTiLayoutCode'");
    view = finder.findRequiredView(source, R.id.mTvSendCode, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = finder.castView(view, R.id.mTvSendCode, "field 'mTvSendCode'");
    // The listener is set on the found view before the next lookup overwrites the local. Each of
    // the three buttons passes the clicked view, so onViewClicked can tell them apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.mTvBack, "field 'mTvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvNext, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = finder.castView(view, R.id.mTvNext, "field 'mTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the fragment outlive its views without keeping them reachable; any
    // handler that runs after this and touches a field gets null.
    target.mTvForgetPsw = null;
    target.etCompanyNo = null;
    target.tilCompanyNo = null;
    target.etStaffNo = null;
    target.mTiLayoutStaffNo = null;
    target.etStaffTel = null;
    target.mTiLayoutStaffTel = null;
    target.etCode = null;
    target.mTiLayoutCode = null;
    target.mTvSendCode = null;
    target.mTvBack = null;
    target.mTvNext = null;
  }
}
