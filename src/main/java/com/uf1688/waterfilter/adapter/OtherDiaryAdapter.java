/*
 * Lists diary entries of other staff, one row per OtherDiaryBean. Each row shows the staff name
 * twice (in a round badge and as plain text), then the content and the day. The longer
 * constructors hand optional header and footer views to the base RecyclerViewAdapter. This class's
 * header and footer bind hooks do nothing.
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
import com.uf1688.waterfilter.bean.OtherDiaryBean;
import com.uf1688.waterfilter.widget.RoundTextView;

import java.util.List;

public class OtherDiaryAdapter extends RecyclerViewAdapter<OtherDiaryBean> {
    public OtherDiaryAdapter(Context context, List<OtherDiaryBean> datas) {
        super(context, datas);
    }

    public OtherDiaryAdapter(Context context, List<OtherDiaryBean> datas, View headerView) {
        super(context, datas, headerView);
    }

    public OtherDiaryAdapter(Context context, List<OtherDiaryBean> datas, View headerView, View footerView) {
        super(context, datas, headerView, footerView);
    }

    @Override
    protected void onBindHeaderView(View view) {

    }

    @Override
    protected void onBindFooterView(View view) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder viewHolder, OtherDiaryBean otherDiaryBean) {

        DiaryHolder holder = (DiaryHolder) viewHolder;
        // The same staff_name goes into both the round badge and the plain name view.
        holder.mRTvName.setText(otherDiaryBean.getStaff_name());
        holder.mTvName.setText(otherDiaryBean.getStaff_name());
        holder.mTvContent.setText(otherDiaryBean.getContent());
        // day is shown exactly as the bean supplies it, with no timestamp conversion like the one
        // in NotifyAdapter.
        holder.mTvTime.setText(otherDiaryBean.getDay());

    }

    private String preZero(int num) {
        return num < 10 ? "0" + num : num + "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // item_otherdiary must contain all four ids bound in DiaryHolder, since each is a required
        // lookup.
        return new DiaryHolder(LayoutInflater.from(context).inflate(R.layout.item_otherdiary,viewGroup,false));
    }

    class DiaryHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.mRTvName)
        RoundTextView mRTvName;
        @Bind(R.id.mTvName)
        TextView mTvName;
        @Bind(R.id.mTvTime)
        TextView mTvTime;
        @Bind(R.id.mTvContent)
        TextView mTvContent;
        DiaryHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
