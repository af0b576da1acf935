/*
 * Lists invited people with a money figure each, under an optional header. Both constructors turn
 * on setNeedPosition(true), and rows are filled in onBindItemViewWithPosition after the base
 * class's own call; onBindHeaderView only resets the header's layout parameters.
 */
package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.mylibrary.util.Arith;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.InviteBean;

import java.text.DecimalFormat;
import java.util.List;

public class InviteAdapter extends RecyclerViewAdapter<InviteBean> {
    public InviteAdapter(Context context,List<InviteBean> list, View headerView) {
        super(context, list, headerView);
        setNeedPosition(true);
    }
    public InviteAdapter(Context context,List<InviteBean> list) {
        super(context, list);
        setNeedPosition(true);
    }

    @Override
    protected void onBindHeaderView(View headerView) {
        // The header gets ConstraintLayout parameters that fill the parent's width and wrap the
        // content height, replacing whatever parameters it had.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, InviteBean data) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new InviteHolder(LayoutInflater.from(context).inflate(R.layout.item_myinvite, parent, false));
    }

    @Override
    public void onBindItemViewWithPosition(RecyclerView.ViewHolder holder, InviteBean inviteBean, int position) {
        super.onBindItemViewWithPosition(holder,inviteBean,position);
        InviteHolder inviteHolder=(InviteHolder) holder;
        inviteHolder.mTvName.setText(inviteBean.getName());
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        // The result of Arith.deciMal for getOof with 100L is parsed as a double and given two
        // decimals, so 3 shows as "3.00"; unlike the reward and deposit rows, no "¥" sign is
        // added.
        String money = df.format(Double.valueOf(Arith.deciMal(inviteBean.getOof(),100L)));//返回的是String类型的
        inviteHolder.mTvMoney.setText(money);
    }

    /**
     * Holds the name and money views of item_myinvite, bound in the constructor.
     */
    class InviteHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mTvName)
        TextView mTvName;
        @Bind(R.id.mTvMoney)
        TextView mTvMoney;
        InviteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
