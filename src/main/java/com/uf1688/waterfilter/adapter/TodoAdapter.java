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
import com.uf1688.mylibrary.util.CalendarUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.TodoBean;
import com.uf1688.waterfilter.widget.RoundTextView;

import java.util.Calendar;
import java.util.List;

public class TodoAdapter extends RecyclerViewAdapter<TodoBean> {
    /**
     * Read together with calendar: a state-1 item shows its edit and complete controls only when
     * this is true.
     */
    private boolean self;
    private Calendar calendar;

    public TodoAdapter(Context context, List<TodoBean> list) {
        super(context, list);
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, final TodoBean item) {
        TodoHolder todoHolder = (TodoHolder) holder;
        Calendar createTime = Calendar.getInstance();
        // The stored time is treated as seconds and multiplied by 1000 to get milliseconds. The
        // long literal makes the product long, so a value near 1,700,000,000 gives
        // 1,700,000,000,000 with no int overflow.
        createTime.setTimeInMillis(item.getCreate_time() * 1000L);
        // Calendar.MONTH counts from 0, hence the +1: a timestamp on 5 March gives MONTH 2 and
        // prints "03月05日".
        todoHolder.mTvDate.setText(preZero(createTime.get(Calendar.MONTH) + 1) + "月" + preZero(createTime.get(Calendar.DAY_OF_MONTH)) + "日");
        todoHolder.mTvTime.setText(preZero(createTime.get(Calendar.HOUR_OF_DAY)) + ":" + preZero(createTime.get(Calendar.MINUTE)));
        todoHolder.mTvContent.setText(item.getContent());
        // Each branch sets the visibility of all five action and completion views because holders
        // are recycled. A view left unset would keep whatever state the previous item shown in
        // this row gave it.
        if (item.getState() == 1) {
            // For a state-1 item, the controls show only when self is true and the adapter's
            // calendar falls on the same day as the current time.
            if (self && CalendarUtil.isSameDay(Calendar.getInstance(), calendar)) {
                todoHolder.mIvEdit.setVisibility(View.VISIBLE);
                todoHolder.mTvEdit.setVisibility(View.VISIBLE);
                todoHolder.mTvTimeComplete.setVisibility(View.GONE);
                todoHolder.mIvComplete.setVisibility(View.GONE);
                todoHolder.mBtnComplete.setVisibility(View.VISIBLE);
            } else {
                todoHolder.mIvEdit.setVisibility(View.GONE);
                todoHolder.mTvEdit.setVisibility(View.GONE);
                todoHolder.mTvTimeComplete.setVisibility(View.GONE);
                todoHolder.mIvComplete.setVisibility(View.GONE);
                todoHolder.mBtnComplete.setVisibility(View.GONE);
            }
        } else {
            todoHolder.mIvEdit.setVisibility(View.GONE);
            todoHolder.mTvEdit.setVisibility(View.GONE);
            todoHolder.mTvTimeComplete.setVisibility(View.VISIBLE);
            Calendar completeTime = Calendar.getInstance();
            completeTime.setTimeInMillis(item.getAction_time() * 1000L);
            todoHolder.mTvTimeComplete.setText(completeTime.get(Calendar.YEAR) + "年"
                    + preZero(completeTime.get(Calendar.MONTH) + 1) + "月" + preZero(completeTime.get(Calendar.DAY_OF_MONTH)) + "日");
            todoHolder.mIvComplete.setVisibility(View.VISIBLE);
            todoHolder.mBtnComplete.setVisibility(View.GONE);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TodoHolder(LayoutInflater.from(context).inflate(R.layout.item_events, parent, false));
    }


    class TodoHolder extends RecyclerView.ViewHolder {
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

        TodoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Pads a value to two digits: 7 becomes "07" and 12 stays "12".
     */
    private String preZero(int num) {
        return num < 10 ? "0" + num : num + "";
    }

    /**
     * Only later binds read the new value, so rows already on screen keep their visibility until
     * they are rebound.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }


    public void setSelf(boolean self) {
        this.self = self;
    }

}
