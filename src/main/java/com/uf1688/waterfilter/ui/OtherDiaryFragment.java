/*
 * Lists other staff members' diary entries ten per page with pull-to-refresh and load-more, and
 * opens LogEventActivity for the tapped entry's staff and day. getDataFromNet sends the current
 * page and appends the returned rows. It clears the list first only when the refresh layout is in
 * its Refreshing state. Pull-to-refresh resets page to 1 before calling it, and total from each
 * response decides when load-more stops.
 */
package com.uf1688.waterfilter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.OtherDiaryAdapter;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.bean.OtherDiaryBean;
import com.uf1688.waterfilter.bean.PageList;
import com.uf1688.waterfilter.http.ResponseProcess;

import java.util.ArrayList;
import java.util.List;

public class OtherDiaryFragment extends BaseFragment {

    @Bind(R.id.mRvContent)
    RecyclerView mRvContent;
    @Bind(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    OtherDiaryAdapter adapter;

    /**
     * Backing list handed to the adapter and filled in place by getDataFromNet.
     */
    List<OtherDiaryBean> diaryBeans = new ArrayList<>();

    private int page = 1;
    /**
     * Rows per request; together with total it bounds paging.
     */
    private int pageSize = 10;
    private int total = 0;


    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_otherdiary, container, false);
        ButterKnife.bind(this, v);
        adapter = new OtherDiaryAdapter(getActivity(), diaryBeans);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setAdapter(adapter);
        // The first load runs outside a refresh, so its rows are appended to the still-empty list.
        getDataFromNet();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDataFromNet();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


                // With total 25, page 1 gives 10<25, page 2 gives 20<25, and page 3 gives 30>=25,
                // after which load-more reports no more data. While total is still 0 it stops at
                // once.
                if(page*pageSize>=total) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    refreshLayout.finishLoadMore();
                    page++;
                    getDataFromNet();
                }

            }
        });

        adapter.setOnItemClikListner(new RecyclerViewAdapter.OnItemClikListner() {
            @Override
            public void onItemClicked(Object o, int position) {
                // Builds the staff record from the entry's id and name so it travels with the day.
                ContactBean staff = new ContactBean();
                OtherDiaryBean otherDiaryBean = (OtherDiaryBean) o;
                staff.setId(otherDiaryBean.getStaff_id());
                staff.setReal_name(otherDiaryBean.getStaff_name());

                String today = otherDiaryBean.getDay();
                // day must split on dashes into at least three numeric parts, year then month then
                // day; otherwise Integer.valueOf or the array index throws.
                String[] date = today.split("-");
                Calendar calendar = new Calendar();
                calendar.setYear(Integer.valueOf(date[0]));
                calendar.setMonth(Integer.valueOf(date[1]));
                calendar.setDay(Integer.valueOf(date[2]));



                startActivity(new Intent(getActivity(), LogEventActivity.class).putExtra("calendar", calendar).putExtra("staff", staff));

            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the matching ViewBinder.
        ButterKnife.unbind(this);
    }

    public void getDataFromNet() {
        new ResponseProcess<PageList<OtherDiaryBean>>(getActivity()) {
            @Override
            public void onResult(PageList<OtherDiaryBean> otherDiaryBeanPageList) throws Exception {
                total = otherDiaryBeanPageList.getTotal();
                // Only a pull-to-refresh clears the old rows; every other call appends, including
                // the page-1 first load.
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    diaryBeans.clear();
                    mRefreshLayout.finishRefresh();
                }


                diaryBeans.addAll(otherDiaryBeanPageList.getRow());
                adapter.notifyDataSetChanged();
            }
        }.processResult(apiManager.getOtherDiary(page, pageSize));
    }

}
