/*
 * Wires the ten view fields of the password-change screen to the views of its layout, and clears
 * them again on teardown. bind looks up each id in the given source, casts the found view to the
 * field's declared type and stores it on the target. The quoted field name is the label Butter
 * Knife uses in its error when a required view is absent or has the wrong type. bind can only
 * succeed after the layout holding these ids has been set on the source. unbind drops every
 * reference that bind set.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;

// Generated code from Butter Knife. Do not modify!
public class ModifyPswActivity$$ViewBinder<T extends com.uf1688.waterfilter.ui.ModifyPswActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the same two steps for each field, so a missing id stops binding at that field and leaves
   * the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.mTopBar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.mTopBar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.mEtOldpsw, "field 'mEtOldpsw'");
    target.mEtOldpsw = finder.castView(view, R.id.mEtOldpsw, "field 'mEtOldpsw'");
    view = finder.findRequiredView(source, R.id.mTILayoutOldPsw, "field 'mTILayoutOldPsw'");
    target.mTILayoutOldPsw = finder.castView(view, R.id.mTILayoutOldPsw, "field 'mTILayoutOldPsw'");
    view = finder.findRequiredView(source, R.id.mLayoutOldpsw, "field 'mLayoutOldpsw'");
    target.mLayoutOldpsw = finder.castView(view, R.id.mLayoutOldpsw, "field 'mLayoutOldpsw'");
    view = finder.findRequiredView(source, R.id.mEtnewpsw, "field 'mEtnewpsw'");
    target.mEtnewpsw = finder.castView(view, R.id.mEtnewpsw, "field 'mEtnewpsw'");
    view = finder.findRequiredView(source, R.id.mTILayoutNewPsw, "field 'mTILayoutNewPsw'");
    target.mTILayoutNewPsw = finder.castView(view, R.id.mTILayoutNewPsw, "field 'mTILayoutNewPsw'");
    view = finder.findRequiredView(source, R.id.mLayoutNewpsw, "field 'mLayoutNewpsw'");
    target.mLayoutNewpsw = finder.castView(view, R.id.mLayoutNewpsw, "field 'mLayoutNewpsw'");
    view = finder.findRequiredView(source, R.id.mEtreviewpsw, "field 'mEtreviewpsw'");
    target.mEtreviewpsw = finder.castView(view, R.id.mEtreviewpsw, "field 'mEtreviewpsw'");
    view = finder.findRequiredView(source, R.id.mTILayoutReviewPsw, "field 'mTILayoutReviewPsw'");
    target.mTILayoutReviewPsw = finder.castView(view, R.id.mTILayoutReviewPsw, "field 'mTILayoutReviewPsw'");
    view = finder.findRequiredView(source, R.id.mLayoutReviewpsw, "field 'mLayoutReviewpsw'");
    target.mLayoutReviewpsw = finder.castView(view, R.id.mLayoutReviewpsw, "field 'mLayoutReviewpsw'");
  }

  /**
   * Clears exactly the fields bind assigned, so the target no longer holds the views after
   * unbinding; a field added to bind belongs here too.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mEtOldpsw = null;
    target.mTILayoutOldPsw = null;
    target.mLayoutOldpsw = null;
    target.mEtnewpsw = null;
    target.mTILayoutNewPsw = null;
    target.mLayoutNewpsw = null;
    target.mEtreviewpsw = null;
    target.mTILayoutReviewPsw = null;
    target.mLayoutReviewpsw = null;
  }
}
