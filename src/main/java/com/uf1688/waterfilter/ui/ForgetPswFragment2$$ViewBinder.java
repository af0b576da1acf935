/*
 * Wires ForgetPswFragment2's password fields and buttons. bind finds each of the seven views by ID
 * in the root, casts it to its field type and stores it. It also routes clicks on back and next to
 * the fragment's onViewClicked, which tells them apart by ID. unbind clears all seven fields for
 * use once the views are gone.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.waterfilter.R;

public class ForgetPswFragment2$$ViewBinder<T extends ForgetPswFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID fails here with an error naming the quoted field, so a layout lacking
    // mTvSetPsw, either password field or its layout, or either button fails at bind time.
    view = finder.findRequiredView(source, R.id.mTvSetPsw, "field 'mTvSetPsw'");
    target.mTvSetPsw = finder.castView(view, R.id.mTvSetPsw, "field 'mTvSetPsw'");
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
    // Both listeners pass the clicked view so the shared handler can switch on its ID.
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
    // After this, any access to these fields from a late callback sees null.
    target.mTvSetPsw = null;
    target.tietPsw = null;
    target.tilPsw = null;
    target.tietPswreview = null;
    target.tilPswreview = null;
    target.mTvBack = null;
    target.mTvNext = null;
  }
}
