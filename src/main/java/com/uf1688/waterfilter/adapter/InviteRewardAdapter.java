/*
 * Lists invite rewards as rows of time, reward type and amount, under a header that the only
 * constructor requires. It turns on setNeedPosition(true), and rows are filled in
 * onBindItemViewWithPosition after the base call, while onBindItemView stays empty.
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
import com.uf1688.waterfilter.bean.InviteRewardBean;

import java.text.DecimalFormat;
import java.util.List;

public class InviteRewardAdapter extends RecyclerViewAdapter<InviteRewardBean> {
    public InviteRewardAdapter(Context context,List<InviteRewardBean> list, View headerView) {
        super(context, list, headerView);
        setNeedPosition(true);
    }

    @Override
    protected void onBindHeaderView(View headerView) {
        // The header's parameters are replaced with full width and wrapped height each time the
        // header is bound.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, InviteRewardBean data) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new RewardHolder(LayoutInflater.from(context).inflate(R.layout.item_invitereward, parent, false));
    }

    @Override
    public void onBindItemViewWithPosition(RecyclerView.ViewHolder holder, InviteRewardBean inviteRewardBean, int position) {
        super.onBindItemViewWithPosition(holder, inviteRewardBean, position);
        RewardHolder rewardHolder=(RewardHolder) holder;
        DecimalFormat df = new DecimalFormat("0.00");
        // The amount from Arith.deciMal with 100L is shown with a "¥" sign and two decimals, so
        // 8.5 appears as "¥8.50".
        rewardHolder.mTvMoney.setText("¥"+df.format(Double.valueOf(Arith.deciMal(inviteRewardBean.getMoney(),100L))));
        // Replacing the space puts the date and the time on separate lines.
        rewardHolder.mTvTime.setText(inviteRewardBean.getCreate_date().replace(" ","\n"));
        // Only a clazz of exactly "rechar" gets the first label, and any other value gets the
        // second; because equals is called on clazz, a null clazz throws NullPointerException
        // here.
        rewardHolder.mTvType.setText(inviteRewardBean.getClazz().equals("rechar")?"充值奖励":"消费奖励");
    }

    class RewardHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mTvTime)
        TextView mTvTime;
        @Bind(R.id.mTvType)
        TextView mTvType;
        @Bind(R.id.mTvMoney)
        TextView mTvMoney;
        RewardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
