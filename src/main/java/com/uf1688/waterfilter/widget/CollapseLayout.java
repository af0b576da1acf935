/*
 * Shows one module as a title, a description and a four-column grid of entrances, plus a toggle
 * that collapses the grid to its first row. setData stores the module and resets to the expanded
 * state, then builds a new layout manager and adapter. The toggle's click handler cuts entrances
 * beyond the fourth out of the module's list into entranceHide, then appends them back on the next
 * click. Each step calls notifyDataSetChanged.
 */
package com.uf1688.waterfilter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uf1688.mylibrary.util.DensityUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.WorkAdapter2;
import com.uf1688.waterfilter.bean.WorkAreaBean;

import java.util.ArrayList;
import java.util.List;

public class CollapseLayout extends ConstraintLayout {

    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mTvCollapse)
    TextView mTvCollapse;
    @Bind(R.id.mTvDesc)
    TextView mTvDesc;
    @Bind(R.id.mRvDisplay)
    RecyclerView mRvDisplay;

    private GridLayoutManager gridLayoutManager;

    /**
     * Holds the entrances removed while collapsed, in their original order, until the next expand.
     */
    List<WorkAreaBean.EntrancesBean> entranceHide = new ArrayList<>();
    WorkAreaBean.ModulesBean modulesBean = new WorkAreaBean().new ModulesBean();
    private WorkAdapter2 adapter;
    final int Expanded = 0 ;
    final int Collapsed = 1 ;
    /**
     * Starts as Expanded, so the first toggle click tries to collapse.
     */
    int state = Expanded;
    private int itemWidth;

    public CollapseLayout(Context context) {
        this(context, null);
    }

    public CollapseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.collapselayout, this, true);
        ButterKnife.bind(this);
        mTvCollapse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(state == Expanded) {
                    List<WorkAreaBean.EntrancesBean> entrances = modulesBean.getEntrances();
                    // Only lists with more than four entries collapse; with four or fewer the
                    // click changes nothing and state stays Expanded.
                    if(entrances.size()  > 4){
                        entranceHide.clear();
                        // With seven entrances, indices 4, 5 and 6 are copied into entranceHide,
                        // and the next loop removes them from the end back to index 4, leaving
                        // indices 0–3.
                        for(int i = 0; i<entrances.size();i++) {
                            if (i > 3) {
                                entranceHide.add(entrances.get(i));
                            }
                        }
                        // Removing from the last index downward keeps the lower indices valid
                        // while the list shrinks.
                        for(int i = entrances.size()-1;i>3;i --){
                            entrances.remove(i);
                        }
                        adapter.notifyDataSetChanged();
                        mTvCollapse.setText("展开");
                        state = Collapsed ;
                    }
                }else if(state == Collapsed){
                    List<WorkAreaBean.EntrancesBean> entrances = modulesBean.getEntrances();
                    // The hidden entries were cut from the tail, so appending them restores the
                    // full list in its original order.
                    entrances.addAll(entranceHide);
                    adapter.notifyDataSetChanged();
                    state = Expanded ;
                    mTvCollapse.setText("收起");
                }
            }
        });
    }

    public void setData(WorkAreaBean.ModulesBean modulesBean) {
        this.modulesBean = modulesBean;
        // New data starts expanded, so the previous module's hidden entrances are never added back.
        state = Expanded;
        mTvCollapse.setText("收起");
        // One grid cell per quarter of the screen width, matching the four columns; a 1080 px wide
        // screen gives 270 px per item.
        itemWidth = DensityUtil.getScreenWidth(getContext()) / 4;
        refresh();
    }


    private void refresh() {
        mTvTitle.setText(modulesBean.getTitle());
        mTvDesc.setText(modulesBean.getDesc());
        // Every setData builds a new manager and adapter.
        gridLayoutManager = new GridLayoutManager(getContext() ,4 );
        mRvDisplay.setLayoutManager(gridLayoutManager);

        adapter = new WorkAdapter2(getContext(), modulesBean.getEntrances());
        // The width is set before setAdapter, so the first layout pass already uses it.
        adapter.setItemWidth(itemWidth);
        mRvDisplay.setAdapter(adapter);
    }
}
