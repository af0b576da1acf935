/*
 * Fills the header view's eight fields with views found by id in the source. Five of those views
 * also get a click listener, and every listener forwards to the target's single onViewClicked
 * handler with the clicked view. The bank name, card number and bank info container are bound
 * without listeners. Each lookup is required, so a header layout that lacks any of these ids makes
 * bind fail. unbind clears all eight fields but does not remove the listeners from the views.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.uf1688.waterfilter.R;

public class MyinviteActivity$HeaderView$$ViewBinder<T extends com.uf1688.waterfilter.ui.MyinviteActivity.HeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed this view.
        view = finder.findRequiredView(source, R.id.money, "field 'money' and method 'onViewClicked'");
        target.money = finder.castView(view, R.id.money, "field 'money'");
        // The listener goes on the found view rather than the cast field, but both refer to the
        // same object. DebouncingOnClickListener ignores a repeat click that arrives before it
        // re-enables itself, so a quick double tap runs the handler once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.depositRecord, "field 'depositRecord' and method 'onViewClicked'");
        target.depositRecord = finder.castView(view, R.id.depositRecord, "field 'depositRecord'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.addBankCard, "field 'addBankCard' and method 'onViewClicked'");
        target.addBankCard = finder.castView(view, R.id.addBankCard, "field 'addBankCard'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.deposit, "field 'deposit' and method 'onViewClicked'");
        target.deposit = finder.castView(view, R.id.deposit, "field 'deposit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The bank name gets no listener here; getInfo in the activity only sets its text.
        view = finder.findRequiredView(source, R.id.mTvBank, "field 'mTvBank'");
        target.mTvBank = finder.castView(view, R.id.mTvBank, "field 'mTvBank'");
        // The edit icon is cast to an ImageView field, while the other clickable views are
        // TextViews.
        view = finder.findRequiredView(source, R.id.mIvEdit, "field 'mIvEdit' and method 'onViewClicked'");
        target.mIvEdit = finder.castView(view, R.id.mIvEdit, "field 'mIvEdit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mTvBankCardNo, "field 'mTvBankCardNo'");
        target.mTvBankCardNo = finder.castView(view, R.id.mTvBankCardNo, "field 'mTvBankCardNo'");
        view = finder.findRequiredView(source, R.id.bankInfoContainer, "field 'bankInfoContainer'");
        target.bankInfoContainer = finder.castView(view, R.id.bankInfoContainer, "field 'bankInfoContainer'");
    }

    @Override
    public void unbind(T target) {
        target.money = null;
        target.depositRecord = null;
        target.addBankCard = null;
        target.deposit = null;
        target.mTvBank = null;
        target.mIvEdit = null;
        target.mTvBankCardNo = null;
        target.bankInfoContainer = null;
    }
}
