/*
 * Lists account entries in a RecyclerView through the shared RecyclerViewAdapter base, and one
 * entry can carry a check mark. Callers mark the current account with setSelected. Each bound row
 * then fills in its name and company text and shows the check icon only when its item equals that
 * selection. Rows are inflated from the account-change layout, and ButterKnife wires their views
 * in the holder.
 */
package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.AccountChangInfo;
import com.uf1688.waterfilter.widget.RoundTextView;

import java.util.List;

public class AccountAdapter extends RecyclerViewAdapter<AccountChangInfo> {

    /**
     * The row to mark as chosen; null leaves every row unchecked.
     */
    private AccountChangInfo selected;

    public AccountAdapter(Context context, List<AccountChangInfo> datas) {
        super(context, datas);
    }

    public AccountAdapter(Context context, List<AccountChangInfo> datas, View headerView, View footerView) {
        super(context, datas, headerView, footerView);
    }


    /**
     * Only stores the value; rows already on screen keep their old check state until they are
     * bound again.
     */
    public void setSelected(AccountChangInfo selected) {
        this.selected = selected;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {
        // Gives the footer full width and content height, so it stretches across the list and is
        // only as tall as its content.
        ConstraintLayout.LayoutParams layoutParams=new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder viewHolder, AccountChangInfo data) {
        AccountHolder holder = (AccountHolder) viewHolder;
        // Matching uses the item's equals, so whether two distinct objects count as the same
        // account depends on AccountChangInfo.
        if (selected != null){
            if (data.equals(selected)){
                holder.mIvChecked.setVisibility(View.VISIBLE);
            }else {
                holder.mIvChecked.setVisibility(View.GONE);
            }
        }else {
            holder.mIvChecked.setVisibility(View.GONE);
        }
        holder.mRTvName.setText(data.getName());
        holder.mTvName.setText(data.getName());
        holder.mTvCompany.setText(data.getCompnanyname());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new AccountHolder(LayoutInflater.from(context).inflate(R.layout.item_accountchange, parent, false));
    }


    class AccountHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.mRTvName)
        RoundTextView mRTvName;
        @Bind(R.id.mTvName)
        TextView mTvName;
        @Bind(R.id.mTvCompany)
        TextView mTvCompany;
        @Bind(R.id.mIvChecked)
        ImageView mIvChecked;

        AccountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
