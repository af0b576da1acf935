/*
 * Fills the view fields of a LoginActivity from its inflated layout and later clears them. bind
 * looks up each view by id through the ButterKnife Finder, casts it to the field's declared type
 * and stores it on the target. Five of those views also get a click listener that forwards to the
 * target's onViewClicked, so one method handles every button. unbind only nulls the field
 * references, so it is meaningful only after bind on the same target, and the listeners stay
 * attached to the views.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.widget.RoundTextView;

/**
 * Generic over LoginActivity and its subclasses, so a subclass is bound through the same fields;
 * because the fields are assigned directly as target.x, they must stay visible to this package and
 * cannot be private.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is absent from
   * source, and castView fails when the view is not of the field's type. A layout edit that
   * renames or retypes one of these views therefore breaks binding at runtime instead of leaving a
   * null field. The single local view is reused for every lookup, so each listener must be
   * attached right after its own lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = (TextInputEditText) finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = (View) finder.findRequiredView(source, R.id.til_account, "field 'tilAccount'");
    target.tilAccount = (TextInputLayout) finder.castView(view, R.id.til_account, "field 'tilAccount'");
    view = (View) finder.findRequiredView(source, R.id.tiet_code, "field 'tietCode'");
    target.tietCode = (TextInputEditText) finder.castView(view, R.id.tiet_code, "field 'tietCode'");
    view = (View) finder.findRequiredView(source, R.id.til_comcode, "field 'tilComcode'");
    target.tilComcode = (TextInputLayout) finder.castView(view, R.id.til_comcode, "field 'tilComcode'");
    view = (View) finder.findRequiredView(source, R.id.tiet_psw, "field 'tietPsw'");
    target.tietPsw = (TextInputEditText) finder.castView(view, R.id.tiet_psw, "field 'tietPsw'");
    view = (View) finder.findRequiredView(source, R.id.til_psw, "field 'tilPsw'");
    target.tilPsw = (TextInputLayout) finder.castView(view, R.id.til_psw, "field 'tilPsw'");
    view = (View) finder.findRequiredView(source, R.id.mTvLogin, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = (RoundTextView) finder.castView(view, R.id.mTvLogin, "field 'mTvLogin'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap on login or send-code does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id to tell the five buttons
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mTvForgetPsw, "field 'mTvForgetPsw' and method 'onViewClicked'");
    target.mTvForgetPsw = (TextView) finder.castView(view, R.id.mTvForgetPsw, "field 'mTvForgetPsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mTvRegiste, "field 'mTvRegiste' and method 'onViewClicked'");
    target.mTvRegiste = (TextView) finder.castView(view, R.id.mTvRegiste, "field 'mTvRegiste'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mLayoutSwitch, "field 'mLayoutSwitch' and method 'onViewClicked'");
    target.mLayoutSwitch = (LinearLayout) finder.castView(view, R.id.mLayoutSwitch, "field 'mLayoutSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mTvSwitch, "field 'mTvSwitch'");
    target.mTvSwitch = (TextView) finder.castView(view, R.id.mTvSwitch, "field 'mTvSwitch'");
    view = (View) finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = (ImageView) finder.castView(view, R.id.imageView2, "field 'imageView2'");
    // view3, view and view2 are stored as plain View with no cast, so any view type at these three
    // ids is accepted.
    view = (View) finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = (View) finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = (View) finder.findRequiredView(source, R.id.mLayoutCode, "field 'mLayoutCode'");
    target.mLayoutCode = (ConstraintLayout) finder.castView(view, R.id.mLayoutCode, "field 'mLayoutCode'");
    view = (View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = (TextInputEditText) finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = (View) finder.findRequiredView(source, R.id.til_mobile, "field 'tilMobile'");
    target.tilMobile = (TextInputLayout) finder.castView(view, R.id.til_mobile, "field 'tilMobile'");
    view = (View) finder.findRequiredView(source, R.id.tiet_yzcode, "field 'tietYzcode'");
    target.tietYzcode = (TextInputEditText) finder.castView(view, R.id.tiet_yzcode, "field 'tietYzcode'");
    view = (View) finder.findRequiredView(source, R.id.til_yzcode, "field 'tilYzcode'");
    target.tilYzcode = (TextInputLayout) finder.castView(view, R.id.til_yzcode, "field 'tilYzcode'");
    // The send-code button is both a field and a click target: the activity later changes its
    // text, color and clickability through mTvSendCode while this listener stays in place.
    view = (View) finder.findRequiredView(source, R.id.mTvSendCode, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = (RoundTextView) finder.castView(view, R.id.mTvSendCode, "field 'mTvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mLayoutMobile, "field 'mLayoutMobile'");
    target.mLayoutMobile = (ConstraintLayout) finder.castView(view, R.id.mLayoutMobile, "field 'mLayoutMobile'");
    view = (View) finder.findRequiredView(source, R.id.mIvLicense, "field 'mIvLicense'");
    target.mIvLicense = (ImageView) finder.castView(view, R.id.mIvLicense, "field 'mIvLicense'");
    view = (View) finder.findRequiredView(source, R.id.mTvLicense, "field 'mTvLicense'");
    target.mTvLicense = (TextView) finder.castView(view, R.id.mTvLicense, "field 'mTvLicense'");
  }

  /**
   * Clears all 24 fields that bind set, in the same order, so the activity no longer holds its
   * views; nothing here removes the click listeners set in bind.
   */
  @Override
  public void unbind(T target) {
    target.etAccount = null;
    target.tilAccount = null;
    target.tietCode = null;
    target.tilComcode = null;
    target.tietPsw = null;
    target.tilPsw = null;
    target.mTvLogin = null;
    target.mTvForgetPsw = null;
    target.mTvRegiste = null;
    target.mLayoutSwitch = null;
    target.mTvSwitch = null;
    target.imageView2 = null;
    target.view3 = null;
    target.view = null;
    target.view2 = null;
    target.mLayoutCode = null;
    target.etMobile = null;
    target.tilMobile = null;
    target.tietYzcode = null;
    target.tilYzcode = null;
    target.mTvSendCode = null;
    target.mLayoutMobile = null;
    target.mIvLicense = null;
    target.mTvLicense = null;
  }
}
