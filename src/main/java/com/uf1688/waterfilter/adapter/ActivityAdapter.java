/*
 * Shows activity items in a RecyclerView, each with a formatted send time and a cover image loaded
 * by Glide. onBindItemView turns the item's send time into a local date-and-time string with
 * zero-padded fields, using preZero, and writes it to the row. Header and footer binding do
 * nothing.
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

import com.bumptech.glide.Glide;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.ActivityBean;

import java.util.Calendar;
import java.util.List;

public class ActivityAdapter extends RecyclerViewAdapter<ActivityBean> {


    public ActivityAdapter(Context context, List<ActivityBean> datas) {
        super(context, datas);
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder viewHolder, ActivityBean data) {
        ActivityHolder holder = (ActivityHolder) viewHolder;
        Calendar calendar = Calendar.getInstance();
        // The send time is in seconds, so it is scaled to milliseconds; the long literal keeps the
        // product in long arithmetic.
        calendar.setTimeInMillis(data.getSend_time() * 1000L);
        // Calendar.MONTH counts from zero, hence the +1: month index 2 prints as 03, and hour 9
        // with minute 7 prints as 09:07.
        String time =
                calendar.get(Calendar.YEAR) + "年" + preZero(calendar.get(Calendar.MONTH) + 1) + "月" + preZero(calendar.get(Calendar.DAY_OF_MONTH)) + "日"
                        + " " + preZero(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + preZero(calendar.get(Calendar.MINUTE));
        holder.mTvTime.setText(time);
        // Glide ties the request to the context and loads the cover URL into the row's image view.
        Glide.with(context).load(data.getCover_url()).into(holder.mIvImg);
    }

    /**
     * Pads one-digit values with a leading zero: 5 gives "05", and 12 stays "12".
     */
    private String preZero(int value) {
        return value < 10 ? "0" + value : value + "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ActivityHolder(LayoutInflater.from(context).inflate(R.layout.item_activity, parent, false));
    }


    class ActivityHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.mTvTime)
        TextView mTvTime;
        @Bind(R.id.mTvTitle)
        TextView mTvTitle;
        @Bind(R.id.mTvDes)
        TextView mTvDes;
        @Bind(R.id.mIvImg)
        ImageView mIvImg;
        @Bind(R.id.mLayoutContent)
        ConstraintLayout mLayoutContent;

        ActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
