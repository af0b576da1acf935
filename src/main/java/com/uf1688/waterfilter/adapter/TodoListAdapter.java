package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.ToDoList;
import com.uf1688.waterfilter.widget.RoundTextView;

import java.util.List;

public class TodoListAdapter extends RecyclerViewAdapter<ToDoList> {


    public TodoListAdapter(Context context, List<ToDoList> list) {
        super(context, list);
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, ToDoList item) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot set to false gives the row layout parameters
        // from the RecyclerView without adding the row to it; the RecyclerView adds the row
        // itself.
        return new TodoListVHolder(LayoutInflater.from(context).inflate(R.layout.item_events, parent, false));
    }

    class TodoListVHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mTvDate)
        TextView mTvDate;
        @Bind(R.id.mTvTime)
        TextView mTvTime;
        @Bind(R.id.mTvContent)
        TextView mTvContent;
        @Bind(R.id.mIvComplete)
        ImageView mIvComplete;
        @Bind(R.id.mTvTimeComplete)
        TextView mTvTimeComplete;
        @Bind(R.id.mIvEdit)
        ImageView mIvEdit;
        @Bind(R.id.mTvEdit)
        TextView mTvEdit;
        @Bind(R.id.mBtnComplete)
        RoundTextView mBtnComplete;

        /**
         * Binding in the constructor means each holder's fields are ready before any bind call
         * reaches it.
         */
        public TodoListVHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
