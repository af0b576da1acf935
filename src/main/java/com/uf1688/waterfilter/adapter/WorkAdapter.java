/*
 * Lists work entrances as a mix of category heading rows and icon rows. The constructor registers
 * a type function that gives each position HEAD or BODY from the item's isHead flag.
 * onCreateHolder picks the layout and holder class from that type, and onBindItemView casts the
 * holder using the same flag, so each cast holds only while type and flag agree. Heading rows show
 * the category text; entry rows show a Glide-loaded icon and a title.
 */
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

import com.bumptech.glide.Glide;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.WorkItem;

import java.util.List;

public class WorkAdapter extends RecyclerViewAdapter<WorkItem.ModulesBean.EntrancesBean> {
    /**
     * View-type codes for the two row kinds. onCreateHolder compares viewType only with HEAD, so
     * any other value produces an entry row.
     */
    private static final int HEAD = 11;
    private static final int BODY = 2;

    public WorkAdapter(Context context, List<WorkItem.ModulesBean.EntrancesBean> list) {
        super(context, list);
        setItemType(new Item() {
            @Override
            public int getType(int realposition) {
                // Reads the list passed to the constructor, using the position it receives
                // directly as the index.
                return list.get(realposition).isHead() ? HEAD : BODY;
            }
        });
    }


    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    @Override
    protected void onBindItemView(RecyclerView.ViewHolder holder, final WorkItem.ModulesBean.EntrancesBean item) {
        // Chooses the holder class from the item itself; this matches the holder built for the row
        // because getType derives the view type from the same flag.
        if (!item.isHead()) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Glide.with(context).load(item.getIcon()).into(viewHolder.mIvIcon);
            viewHolder.mTvname.setText(item.getTitle());
        } else {
            HeadHolder headHolder = (HeadHolder) holder;
            headHolder.mTvTitle.setText(item.getCate());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD) {
            return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_boundary, parent, false));
        } else
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wokitem, parent, false));
    }


    class HeadHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view4)
        View view4;
        @Bind(R.id.mTvTitle)
        TextView mTvTitle;

        HeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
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


}
