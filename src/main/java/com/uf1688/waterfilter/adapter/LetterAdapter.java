/*
 * Shows a list of strings, each in a plain TextView built in code rather than inflated from a
 * layout, so no holder subclass or view binding is needed. Each new TextView is at least 40 dp
 * wide, converted by DensityUtil.dip2px, and right-aligned, and onBindItemView sets its text to
 * the item.
 */
package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m7.imkfsdk.utils.DensityUtil;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;

import java.util.List;

public class LetterAdapter extends RecyclerViewAdapter<String> {
    public LetterAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public LetterAdapter(Context context, List<String> list, View headerView) {
        super(context, list, headerView);
    }

    public LetterAdapter(Context context, List<String> list, View headerView, View footerView) {
        super(context, list, headerView, footerView);
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, String data) {
        ((TextView)holder.itemView).setText(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setMinWidth(DensityUtil.dip2px(40));
        tv.setGravity(Gravity.RIGHT);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView; binding reads
        // holder.itemView directly.
        return new RecyclerView.ViewHolder(tv) {
        };
    }


}
