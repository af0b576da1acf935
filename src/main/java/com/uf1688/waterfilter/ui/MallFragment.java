/*
 * Supplies an empty FrameLayout as its root view, so the fragment has a valid view but shows
 * nothing and makes no requests.
 */
package com.uf1688.waterfilter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 商城页，首页创建了它但不显示
 */
public class MallFragment extends BaseFragment {

    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
