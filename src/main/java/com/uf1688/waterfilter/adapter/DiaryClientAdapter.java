/*
 * Shows key and value pairs of diary client data as rows of a title and a number. Unlike the other
 * adapters here, it does not call setNeedPosition and fills rows in onBindItemView, which receives
 * only the holder and the item.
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
import com.uf1688.waterfilter.bean.DiaryBean;

import java.util.List;

public class DiaryClientAdapter extends RecyclerViewAdapter<DiaryBean.DiaryClientBean> {
    public DiaryClientAdapter(Context context,List<DiaryBean.DiaryClientBean> list) {
        super(context, list);
    }

    public DiaryClientAdapter(Context context,List<DiaryBean.DiaryClientBean> list, View headerView) {
        super(context, list, headerView);
    }

    public DiaryClientAdapter(Context context,List<DiaryBean.DiaryClientBean> list, View headerView, View footerView) {
        super(context, list, headerView, footerView);
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, DiaryBean.DiaryClientBean data) {
        DiaryClientHolder diaryClientHolder = (DiaryClientHolder) holder;
        diaryClientHolder.mTvTitle.setText(data.getKey());
        // Concatenating with "" turns the value into text whatever its type; if it is an object
        // reference that is null, the row shows "null".
        diaryClientHolder.mTvNum.setText(data.getValue()+"");
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from item_diaryclient with attachToRoot false, leaving the
        // RecyclerView to add it.
        return new DiaryClientHolder(LayoutInflater.from(context).inflate(R.layout.item_diaryclient, parent, false));
    }

    class DiaryClientHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mTvNum)
        TextView mTvNum;
        @Bind(R.id.mTvTitle)
        TextView mTvTitle;
        DiaryClientHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
