/*
 * A generic base for a single-choice list that stores the current choice as type T. It extends the
 * raw RecyclerViewAdapter, so the data list is untyped and item binding receives plain Objects.
 * setSelected only records the value, and the header, footer and item bind hooks do nothing.
 */
package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;

import java.util.List;

/**
 * 单选的适配器
 * @param <T> 选中项的类型
 */
public class SingleSelectAdapter<T> extends RecyclerViewAdapter{
    /**
     * Starts as null and changes only through setSelected.
     */
    private T selected;

    public SingleSelectAdapter(Context context, List datas) {
        super(context, datas);
    }

    public SingleSelectAdapter(Context context, List datas, View headerView) {
        super(context, datas, headerView);
    }

    public SingleSelectAdapter(Context context, List datas, View headerView, View footerView) {
        super(context, datas, headerView, footerView);
    }

    public void setSelected(T selected){
        this.selected = selected;
    }

    @Override
    protected void onBindHeaderView(View view) {

    }

    @Override
    protected void onBindFooterView(View view) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder viewHolder, Object o) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }
}
