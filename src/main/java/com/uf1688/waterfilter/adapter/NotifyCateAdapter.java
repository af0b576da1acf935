/*
 * Shows notification categories as a list of titles and marks the one whose name matches the
 * current selection. setSelected only stores the chosen category and does not refresh anything.
 * onBindItemView compares each bound item with that choice by name, so a changed selection appears
 * only once the rows are bound again.
 */
package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.NotifyCate;

import java.util.List;

public class NotifyCateAdapter extends RecyclerViewAdapter<NotifyCate> {

    /**
     * Compared by name, not by reference, so a separate object with an equal name still counts as
     * selected. It must be set before any row is bound, because binding reads its name.
     */
    private NotifyCate selected;
    public NotifyCateAdapter(Context context, List<NotifyCate> datas) {
        super(context, datas);
    }

    @Override
    protected void onBindHeaderView(View view) {

    }

    @Override
    protected void onBindFooterView(View view) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder viewHolder, NotifyCate notifyCate) {
        NotifyHolder holder = (NotifyHolder) viewHolder;
        holder.mTvCate.setText(notifyCate.getTitle());
        // Both branches set the selected state explicitly, so a recycled holder does not keep a
        // previous row's selection.
        if(notifyCate.getName().equals(selected.getName()))
            holder.mTvCate.setSelected(true);
        else
            holder.mTvCate.setSelected(false);
    }

    @Override
    public void onBindItemViewWithPosition(RecyclerView.ViewHolder holder, NotifyCate notifyCate, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        return new NotifyHolder(LayoutInflater.from(context).inflate(R.layout.item_notifycate,viewGroup,false));
    }

    public void setSelected(NotifyCate selected){
        this.selected = selected;
    }

    class NotifyHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.mTvCate)
        TextView mTvCate;

        NotifyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
