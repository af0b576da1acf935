/*
 * Binds CompanyChooseActivity's top bar, company list and OK button by id, failing with the quoted
 * name if any view is missing. Clicks on OK are routed to onViewClicked. unbind nulls the three
 * fields but leaves the click listener on the view.
 */
package com.uf1688.waterfilter.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.widget.RoundTextView;

public class CompanyChooseActivity$$ViewBinder<T extends CompanyChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTopBar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.mTopBar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.mRvDisplay, "field 'mRvDisplay'");
    target.mRvDisplay = finder.castView(view, R.id.mRvDisplay, "field 'mRvDisplay'");
    view = finder.findRequiredView(source, R.id.mTvOk, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = finder.castView(view, R.id.mTvOk, "field 'mTvOk'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not send two token requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mRvDisplay = null;
    target.mTvOk = null;
  }
}
