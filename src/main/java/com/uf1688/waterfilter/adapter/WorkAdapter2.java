/*
 * Shows work-area entrances as fixed-width tiles that open a web page when tapped. onCreateHolder
 * inflates item_wokitem into a ViewHolder. onBindItemView resizes the tile to itemWidth, loads the
 * icon with Glide, sets the title and attaches a click listener that starts WebviewActivity with
 * the item's url. itemWidth comes from setItemWidth and is read at every bind.
 */
package com.uf1688.waterfilter.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.uf1688.waterfilter.bean.WorkAreaBean;
import com.uf1688.waterfilter.ui.WebviewActivity;

import java.util.List;

public class WorkAdapter2 extends RecyclerViewAdapter<WorkAreaBean.EntrancesBean> {
    /**
     * Width in pixels given to each tile; it stays 0 until setItemWidth is called.
     */
    private int itemWidth;

    public WorkAdapter2(Context context, List<WorkAreaBean.EntrancesBean> list) {
        super(context, list);
    }


    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, final WorkAreaBean.EntrancesBean item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast requires the root of item_wokitem to be a ConstraintLayout; otherwise binding
        // throws a ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) viewHolder.itemView;
        // Only the width changes. The height is copied from the row's current layout parameters,
        // which inflating with a parent supplies.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemWidth, constraintLayout.getLayoutParams().height);
        constraintLayout.setLayoutParams(layoutParams);
        Glide.with(context).load(item.getIcon()).into(viewHolder.mIvIcon);
        viewHolder.mTvname.setText(item.getTitle());
        // Set on every bind so that the listener captures the item now shown; otherwise a recycled
        // row would open the previous item's url.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, WebviewActivity.class).putExtra("url", item.getUrl()));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wokitem, parent, false));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mIvIcon)
        ImageView mIvIcon;
        @Bind(R.id.mTvname)
        TextView mTvname;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }
}
