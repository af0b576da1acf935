/*
 * Copies the views of a ContactFragment's layout into its fields and hooks three views to its
 * click handlers. bind looks up each id, casts the view to the field's type and assigns it. For
 * the delete icon, the search bar and the organization row, it also sets a listener that calls the
 * fragment's method. unbind sets the same ten fields back to null, so these views are no longer
 * held once the fragment's view is destroyed.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;

public class ContactFragment$$ViewBinder<T extends com.uf1688.waterfilter.ui.ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field, and where one is bound the handler method too, so a missing id
    // fails here with a message that points at them.
    view = finder.findRequiredView(source, R.id.mRvContent, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.mRvContent, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.mIvSearch, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.mIvSearch, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.mTvHint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.mTvHint, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.mEtSearch, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.mEtSearch, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.mIvDel, "field 'mIvDel' and method 'onMIvDelClicked'");
    target.mIvDel = finder.castView(view, R.id.mIvDel, "field 'mIvDel'");
    // The debouncing listener drops a tap that comes while the previous one is still pending, so a
    // quick double tap calls onMIvDelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvDelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mLayoutSearch, "field 'mLayoutSearch' and method 'onMLayoutSearchClicked'");
    target.mLayoutSearch = finder.castView(view, R.id.mLayoutSearch, "field 'mLayoutSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLayoutSearchClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mRvLetter, "field 'mRvLetter'");
    target.mRvLetter = finder.castView(view, R.id.mRvLetter, "field 'mRvLetter'");
    // The handler name says onViewClicked, not a name built from the id, so a rename in the
    // fragment must be made here as well.
    view = finder.findRequiredView(source, R.id.mLayoutOrgnize, "field 'mLayoutOrgnize' and method 'onViewClicked'");
    target.mLayoutOrgnize = finder.castView(view, R.id.mLayoutOrgnize, "field 'mLayoutOrgnize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After these nulls, a network reply that arrives late finds mRefreshLayout null, and
    // ContactFragment's onResult stops on that check.
    target.mRvContent = null;
    target.mRefreshLayout = null;
    target.topBar = null;
    target.mIvSearch = null;
    target.mTvHint = null;
    target.mEtSearch = null;
    target.mIvDel = null;
    target.mLayoutSearch = null;
    target.mRvLetter = null;
    target.mLayoutOrgnize = null;
  }
}
