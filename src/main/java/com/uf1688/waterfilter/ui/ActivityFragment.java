/*
 * Pages the activity list from the server ten items at a time. The fields page and total are
 * shared between the refresh and load-more callbacks and the response handler: a refresh resets
 * page to 1 and the handler then replaces the list, while load-more increments page and appends,
 * stopping once page * pageSize reaches total.
 */
package com.uf1688.waterfilter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.ActivityAdapter;
import com.uf1688.waterfilter.bean.ActivityBean;
import com.uf1688.waterfilter.bean.PageList;
import com.uf1688.waterfilter.http.ResponseProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页的活动列表：下拉刷新，上拉加载下一页直到最后一页
 */
public class ActivityFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout mRefreshLayout;
    private ActivityAdapter adapter;
    private final List<ActivityBean> activities = new ArrayList<>();
    private int page = 1;
    private final int pageSize = 10;
    /**
     * The last total reported by the server; it stays 0 until the first response, so a load-more
     * before then reports no more data.
     */
    private int total;

    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_activity, container, false);
        mRefreshLayout = v.findViewById(R.id.mRefreshLayout);
        RecyclerView mRvContent = v.findViewById(R.id.mRvContent);
        adapter = new ActivityAdapter(getActivity(), activities);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The first page loads as soon as the view is built, before any pull gesture.
        getDataFromNet();
        return v;
    }

    /**
     * 重新加载第一页
     */
    public void refresh() {
        // mRefreshLayout is null before the view is created, so a call that early is ignored.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getDataFromNet();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With total 25, load-more at page 1 (10 < 25) and at page 2 (20 < 25) fetches the next
        // page; once page is 3, 30 ≥ 25 ends paging.
        if (page * pageSize >= total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        page++;
        getDataFromNet();
    }

    private void getDataFromNet() {
        // No host is passed, so no loading dialog appears and toasts use the application context.
        new ResponseProcess<PageList<ActivityBean>>() {
            @Override
            public void onResult(PageList<ActivityBean> pageList) {
                total = pageList.getTotal();
                // Page 1 means a refresh, so stale rows are dropped before the new ones are added.
                if (page == 1) {
                    activities.clear();
                }
                activities.addAll(pageList.getRow());
                adapter.notifyDataSetChanged();
                // Both finish calls run regardless of which gesture started the request, so
                // whichever spinner is active stops.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (page * pageSize >= total) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }.processResult(apiManager.getActivities(page, pageSize));
    }
}
