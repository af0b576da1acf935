/*
 * Fills each notification row in a list. A row shows the title, the content, the creation time as
 * a Chinese date-time string, key:value detail lines, and a status label whose text, color and
 * check icon depend on the need_jump and is_read flags. onCreateHolder inflates item_notify into a
 * NotifyHolder, whose constructor binds the widgets through ButterKnife. onBindItemView casts the
 * holder back and writes one bean into it.
 */
package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.uf1688.waterfilter.bean.NotificationBean;

import java.util.Calendar;
import java.util.List;

public class NotifyAdapter extends RecyclerViewAdapter<NotificationBean> {

    public NotifyAdapter(Context context, List<NotificationBean> datas) {
        super(context, datas);
    }



    @Override
    protected void onBindHeaderView(View view) {

    }

    @Override
    protected void onBindFooterView(View view) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder viewHolder, NotificationBean notificationBean) {
        NotifyHolder holder = (NotifyHolder) viewHolder;

        holder.mTvTitle.setText(notificationBean.getTitle());
        holder.mTvDes.setText(notificationBean.getContent());

        Calendar calendar = Calendar.getInstance();
        // create_time is treated as seconds. The long literal 1000L makes the product long even if
        // the getter returns an int, so the millisecond value cannot wrap around.
        calendar.setTimeInMillis(notificationBean.getCreate_time()*1000L);

        // Calendar.MONTH is zero-based, hence the +1. The result follows the pattern yyyy年MM月dd日
        // HH:mm, with two spaces between the date and the time.
        String time = preZero(calendar.get(Calendar.YEAR)) + "年"
                + preZero(calendar.get(Calendar.MONTH) + 1) + "月"
                + preZero(calendar.get(Calendar.DAY_OF_MONTH)) + "日" + "  "
                + preZero(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                + preZero(calendar.get(Calendar.MINUTE));
        holder.mTvTime.setText(time);

        // Adds one line per param in key:value form, each ending with a newline, so the text also
        // ends with one. An empty params list leaves the detail view empty.
        StringBuilder builder = new StringBuilder();
        List<NotificationBean.ParamsBean> params = notificationBean.getParams();
        for (NotificationBean.ParamsBean bean : params) {
            builder.append(bean.getKey()).append(":").append(bean.getValue()).append("\n");
        }
        holder.mTvDetail.setText(builder.toString());

        // need_jump 1 gives the "tap to view details" label, and any other value gives "tap to
        // confirm receipt". The label and its color are set on every bind because holders are
        // reused for other rows.
        if(notificationBean.getNeed_jump() == 1)
            holder.mTvState.setText("点击查看详情");
        else
            holder.mTvState.setText("点击确认收到");
        //字体颜色状态
        if(notificationBean.getIs_read() == 1)
            holder.mTvState.setTextColor(Color.parseColor("#666666"));
        else
            holder.mTvState.setTextColor(Color.parseColor("#146ed2"));


        //已读状态
        if(notificationBean.getNeed_jump() == 0 && notificationBean.getIs_read() == 1){
            // Only a row that needs no jump and is already read shows "confirmed" with the check
            // icon. Every other combination hides the icon explicitly, so a recycled holder does
            // not keep it.
            holder.mTvState.setText("已确认");
            holder.mIvState.setVisibility(View.VISIBLE);
        }else{
            holder.mIvState.setVisibility(View.GONE);
        }
    }

    /**
     * Pads single digits with a leading zero, e.g. 7 becomes "07" while 12 stays "12".
     */
    private String preZero(int num) {
        return num < 10 ? "0" + num : num + "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params while RecyclerView attaches the row itself.
        return new NotifyHolder(LayoutInflater.from(context).inflate(R.layout.item_notify,viewGroup,false));
    }

    class NotifyHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.mTvTitle)
        TextView mTvTitle;
        @Bind(R.id.mTvTime)
        TextView mTvTime;
        @Bind(R.id.mTvDes)
        TextView mTvDes;
        @Bind(R.id.mLine1)
        TextView mLine1;
        @Bind(R.id.mTvDetail)
        TextView mTvDetail;
        @Bind(R.id.mLine2)
        TextView mLine2;
        @Bind(R.id.mTvState)
        TextView mTvState;
        @Bind(R.id.mIvState)
        ImageView mIvState;

        NotifyHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
