/*
 * Shows the user's deposit records one page at a time from getRecoverRecordList. A pull to refresh
 * reloads page 1 in place of the list. Load-more appends the next page until page * pageSize
 * reaches the total the server reported in its last reply. page and total are shared between the
 * two listener callbacks and the request callback.
 */
package com.uf1688.waterfilter.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.DepositRecordAdapter;
import com.uf1688.waterfilter.bean.DepositRecord;
import com.uf1688.waterfilter.bean.PageList;
import com.uf1688.waterfilter.http.ResponseProcess;

import java.util.ArrayList;
import java.util.List;

public class DepositRecordActivity extends BaseActivity implements TopBar.OnTopBarClickListenner, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.mRvDisplay)
    RecyclerView mRvDisplay;
    @Bind(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    List<DepositRecord> depositRecordList = new ArrayList<>();
    DepositRecordAdapter depositRecordAdapter;
    /**
     * page is the 1-based number of the last page asked for, and total is the record count from
     * the most recent reply.
     */
    int page = 1;
    int pageSize = 20;
    int total = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depositrecord);
        ButterKnife.bind(this);
        depositRecordAdapter = new DepositRecordAdapter(this, depositRecordList, null);
        mRvDisplay.setLayoutManager(new LinearLayoutManager(this));
        mRvDisplay.setAdapter(depositRecordAdapter);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mTopBar.setOnTopBarClickListenner(this);
        // The first load passes false, so its rows are added to the list, which is still empty at
        // that point.
        getData(false);
    }

    private void getData(boolean isRefresh) {
        new ResponseProcess<PageList<DepositRecord>>(this) {
            @Override
            public void onResult(PageList<DepositRecord> depositRecordPageList) throws Exception {
                total = depositRecordPageList.getTotal();
                // On a refresh the old rows are cleared before the new page is added, so the list
                // then holds only page 1.
                if (isRefresh){
                    mRefreshLayout.finishRefresh();
                    depositRecordList.clear();
                }
                depositRecordList.addAll(depositRecordPageList.getRow());
                depositRecordAdapter.notifyDataSetChanged();
                // After a refresh page is 1, so only a load-more reply stops the load-more spinner
                // here.
                if (page>1){
                    mRefreshLayout.finishLoadMore();
                }
            }
        }.processResult(apiManager.getRecoverRecordList(page, pageSize));
    }

    @Override
    public void onLeftClicked() {
        onBackPressed();
    }

    @Override
    public void onRightClicked() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // This check uses the total from the previous reply, before the new one arrives. With a
        // total of 15 and a page size of 20, 20 >= 15, so load-more is marked as having no more
        // data.
        if ((page * pageSize) >= total){
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With a total of 45, loads go from page 1 to 2 (20 < 45) and 2 to 3 (40 < 45). On page 3,
        // 60 >= 45 stops further loads.
        if ((page*pageSize)>=total){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        page++;
        getData(false);
    }
}
