/*
 * Lists deposit records as rows of time, amount and status. Each constructor turns on
 * setNeedPosition(true), and all row content is set in onBindItemViewWithPosition after the base
 * class's own call, while onBindItemView stays empty.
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
import com.uf1688.mylibrary.util.Arith;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.DepositRecord;

import java.text.DecimalFormat;
import java.util.List;

public class DepositRecordAdapter extends RecyclerViewAdapter<DepositRecord> {
    public DepositRecordAdapter(Context context,List<DepositRecord> list) {
        super(context, list);
        setNeedPosition(true);
    }

    public DepositRecordAdapter(Context context,List<DepositRecord> list, View headerView) {
        super(context, list, headerView);
        setNeedPosition(true);
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, DepositRecord data) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new DepositRecordHolder(LayoutInflater.from(context).inflate(R.layout.item_depositrecord, parent, false));
    }

    @Override
    public void onBindItemViewWithPosition(RecyclerView.ViewHolder holder, DepositRecord depositRecord, int position) {
        super.onBindItemViewWithPosition(holder,depositRecord,position);
        DepositRecordHolder depositRecordHolder=(DepositRecordHolder) holder;
        // The money value from Arith.deciMal with 100L is parsed to a double and printed with
        // exactly two decimals after a "¥" sign, so 12.5 shows as "¥12.50".
        DecimalFormat df = new DecimalFormat("0.00");
        depositRecordHolder.mTvMoney.setText("¥"+df.format(Double.valueOf(Arith.deciMal(depositRecord.getMoney(),100L))));
        // Each space in the creation date becomes a line break, so a value of the form "D T" shows
        // D and T on two lines.
        depositRecordHolder.mTvTime.setText(depositRecord.getCreate_date().replace(" ","\n"));
        String status="";
        // Status codes 0, 1, 2 and 9 map to fixed labels; any other code leaves status empty and
        // the label blank.
        switch (depositRecord.getStatus()){
            case 0:
                status = "未处理";
                break;
            case 1:
                status = "同意";
                break;
            case 2:
                status = "驳回";
                break;
            case 9:
                status = "作废";
                break;
        }
        depositRecordHolder.mTvStatus.setText(status);
    }

    /**
     * Holds the three row TextViews, bound from the item_depositrecord layout by ButterKnife.bind
     * in the constructor.
     */
    class DepositRecordHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mTvTime)
        TextView mTvTime;
        @Bind(R.id.mTvMoney)
        TextView mTvMoney;
        @Bind(R.id.mTvStatus)
        TextView mTvStatus;
        DepositRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
