/*
 * Fills the second header's six fields with views found by id in the source and clears them again
 * on unbind. None of these views gets a click listener. Every lookup is required, so a layout that
 * lacks any of these ids makes bind fail with the quoted field description.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.uf1688.waterfilter.R;

public class MyinviteActivity$HeaderViewSecond$$ViewBinder<T extends com.uf1688.waterfilter.ui.MyinviteActivity.HeaderViewSecond> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mTvCompany, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.mTvCompany, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.textview1, "field 'textview1'");
        target.textview1 = finder.castView(view, R.id.textview1, "field 'textview1'");
        view = finder.findRequiredView(source, R.id.mTvMoney, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.mTvMoney, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.mlayoutSummary, "field 'mlayoutSummary'");
        target.mlayoutSummary = finder.castView(view, R.id.mlayoutSummary, "field 'mlayoutSummary'");
        view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
        // view5 is declared as a plain View, so the found view is stored directly without a
        // castView step.
        target.view5 = view;
        view = finder.findRequiredView(source, R.id.mLayoutDetailLable, "field 'mLayoutDetailLable'");
        target.mLayoutDetailLable = finder.castView(view, R.id.mLayoutDetailLable, "field 'mLayoutDetailLable'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same six references that bind set.
        target.mTvCompany = null;
        target.textview1 = null;
        target.mTvMoney = null;
        target.mlayoutSummary = null;
        target.view5 = null;
        target.mLayoutDetailLable = null;
    }
}
