/*
 * Shows a paged list of user notifications, filtered by category and by read state, with
 * SmartRefreshLayout handling pull-to-refresh and load-more. inflaterRootView binds the views,
 * builds both adapters with a leading 全部 category, hooks up the listeners and fires the first
 * category and notification requests. The filter and paging state in page, pageSize, read and
 * group is sent with every getNotify call. Any filter change resets page to 1 so the response
 * replaces the list instead of appending to it. Outside code calls refresh() to ask for a reload,
 * which runs at once if the view exists and again on the next resume or visibility change.
 */
package com.uf1688.waterfilter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.NotifyAdapter;
import com.uf1688.waterfilter.adapter.NotifyCateAdapter;
import com.uf1688.waterfilter.bean.NotificationBean;
import com.uf1688.waterfilter.bean.NotifyCate;
import com.uf1688.waterfilter.bean.PageList;
import com.uf1688.waterfilter.http.ResponseProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户通知
 */
public class NotifyFragment extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * 1-based page sent with the next request; page 1 makes the response replace notifyList.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Read-state filter sent to the server; starts as "all" and is replaced by the tag of the
     * popup entry the user picks.
     */
    private String read = "all";
    /**
     * Category filter, copied from the selected NotifyCate's name when a category is tapped.
     */
    private String group = "";

    @Bind(R.id.mRvCates)
    RecyclerView mRvCates;
    @Bind(R.id.mRvList)
    RecyclerView mRvList;
    @Bind(R.id.mTvSelectRead)
    TextView mTvSelectRead;
    @Bind(R.id.mLayoutRead)
    LinearLayout mLayoutRead;



    /**
     * Drop-down with the read-state choices; created once in inflaterRootView and toggled from
     * onClick.
     */
    private PopupWindow readStateWindow;

    /**
     * Both lists are handed to the adapters at creation and are only cleared and refilled in
     * place, never reassigned.
     */
    private List<NotifyCate> notifyCateList = new ArrayList<>();
    private List<NotificationBean> notifyList = new ArrayList<>();

    NotifyCateAdapter notifyCateAdapter;
    NotifyAdapter notifyAdapter;
    private NotifyCate notifyCateSelected;
    /**
     * Built locally rather than fetched, and kept so getCate can put it back at the head of the
     * list after each reload.
     */
    private NotifyCate notifyCateAll;


    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notify, container, false);
        ButterKnife.bind(this, v);
        notifyCateAdapter = new NotifyCateAdapter(getActivity(), notifyCateList);

        notifyCateAll = new NotifyCate();
        notifyCateAll.setName("");
        notifyCateAll.setTitle("全部");



        mRvCates.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The 全部 entry starts selected, and its name is the same value as group's initial value.
        notifyCateSelected = notifyCateAll;
        notifyCateAdapter.setSelected(notifyCateSelected);
        mRvCates.setAdapter(notifyCateAdapter);

        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        notifyAdapter = new NotifyAdapter(getActivity(), notifyList);
        mRvList.setAdapter(notifyAdapter);
        mLayoutRead.setOnClickListener(this);


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh also reloads the categories and restarts paging at 1, so
                // getNotify clears the old rows.
                page = 1;
                getCate();
                getNotify();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


                // total comes from the last getNotify response. With total 45 and pageSize 20,
                // page 1 gives 20<45 and loads page 2, page 2 gives 40<45 and loads page 3, then
                // 60>=45 stops. Before any response total is 0, so load-more reports no more data.
                if(page*pageSize>=total) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    refreshLayout.finishLoadMore();
                    page++;
                    getNotify();
                }

            }
        });


        // Popup content is inflated without a parent; its three filter entries and the outside
        // area all go to onClick.
        View content_v = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_read, null, false);
        content_v.findViewById(R.id.mTvAll).setOnClickListener(this);
        content_v.findViewById(R.id.mTvRead).setOnClickListener(this);
        content_v.findViewById(R.id.mTvUnread).setOnClickListener(this);
        content_v.findViewById(R.id.mViewOut).setOnClickListener(this);
        readStateWindow = new PopupWindow(content_v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        notifyCateAdapter.setOnItemClikListner(new RecyclerViewAdapter.OnItemClikListner<NotifyCate>() {
            @Override
            public void onItemClicked(NotifyCate notifyCate, int position) {
                // Tapping a category moves the highlight, switches the group filter and restarts
                // from page 1; the read filter is kept.
                notifyCateSelected = notifyCate;
                notifyCateAdapter.setSelected(notifyCate);
                notifyCateAdapter.notifyDataSetChanged();
                group = notifyCate.getName();
                page = 1;
                getNotify();
            }
        });

        notifyAdapter.setOnItemClikListner(new RecyclerViewAdapter.OnItemClikListner<NotificationBean>() {
            @Override
            public void onItemClicked(NotificationBean notificationBean, int position) {
                // Unread items are first marked read on the server. The local flag, the row redraw
                // and the optional jump happen only in the success callback. Items whose is_read
                // is neither 0 nor 1 do nothing.
                if (notificationBean.getIs_read() == 0) {
                    new ResponseProcess<String>(getActivity()) {
                        @Override
                        public void onResult(String s) throws Exception {
                            notificationBean.setIs_read(1);
                            notifyAdapter.notifyItemChanged(position);
                            if (notificationBean.getNeed_jump() == 1) {
                                startActivity(new Intent(getActivity(),WebviewActivity.class).putExtra("url", notificationBean.getJump_to()));
                            }
                        }
                    }.processResult(apiManager.readNotify(notificationBean.getId()));

                }else if (notificationBean.getIs_read() == 1) {
                    // Already-read items skip the request and open jump_to directly when need_jump
                    // is 1.
                    if (notificationBean.getNeed_jump() == 1) {
                        startActivity(new Intent(getActivity(),WebviewActivity.class).putExtra("url", notificationBean.getJump_to()));
                    }
                }
            }
        });






        // The first load uses the default filters: page 1, read "all" and the 全部 category.
        getCate();
        getNotify();


        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches auto-refresh when the fragment becomes visible, and the first also clears
        // a pending refresh() request. mRefreshLayout is null before the view is bound, so the
        // call is skipped then.
        if (getUserVisibleHint()) {
            if (refresh && mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
                refresh = false;
            } else if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a reload that refresh() asked for while the fragment was not resumed, then clears
        // the flag.
        if (refresh) {
            mRefreshLayout.autoRefresh();
            refresh = false;
        }
    }



    /**
     * 获取通知分类
     */
    private void getCate(){
        new ResponseProcess<List<NotifyCate>>(getActivity()) {
            @Override
            public void onResult(List<NotifyCate> notifyCates) throws Exception {
                    mRefreshLayout.finishRefresh();
                    // Rebuilds the categories with the 全部 entry always first, followed by the
                    // server's list in order.
                    notifyCateList.clear();
                    notifyCateList.add(notifyCateAll);
                    notifyCateList.addAll(notifyCates);
                    notifyCateAdapter.notifyDataSetChanged();
            }
        }.processResult(apiManager.getNotifyCate());

    }

    /**
     * 获取通知
     */
    private void getNotify(){
        new ResponseProcess<PageList<NotificationBean>>(getActivity()) {
            @Override
            public void onResult(PageList<NotificationBean> notificationBeanPageList) throws Exception {
                // total drives the load-more check; a page-1 response replaces the list and later
                // pages append to it.
                total = notificationBeanPageList.getTotal();
                mRefreshLayout.finishRefresh();
                if(page == 1){
                    notifyList.clear();
                }
                notifyList.addAll(notificationBeanPageList.getRow());
                notifyAdapter.notifyDataSetChanged();

            }
        }.processResult(apiManager.getNotifications(page, pageSize, read, group));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the matching ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLayoutRead:
                // Toggles the read-state drop-down below the current label.
                if (!readStateWindow.isShowing()) {
                    readStateWindow.showAsDropDown(mTvSelectRead);
                }else {
                    readStateWindow.dismiss();
                }
                break;

            case R.id.mTvAll:
            case R.id.mTvRead:
            case R.id.mTvUnread:
                // Each filter entry holds its server value in its view tag, and its text is copied
                // to the label; the list restarts at page 1.
                read = (String) v.getTag();
                mTvSelectRead.setText(((TextView)v).getText());
                readStateWindow.dismiss();
                page = 1;
                getNotify();
                break;

            case R.id.mViewOut:
                readStateWindow.dismiss();
                break;


            default:
                break;
        }
    }

    /**
     * Set by refresh() and cleared once onResume or setUserVisibleHint runs the reload.
     */
    private boolean refresh;
    private int total;
    /**
     * Counts refresh() calls and is used only for the log line.
     */
    private int notifycount = 0;
    /**
     * Asks for a reload from outside: it auto-refreshes now if the view exists, and the flag makes
     * onResume or the next visibility change reload again.
     */
    public void refresh(){
        notifycount ++;
        LogUtil.e(notifycount+"");
        refresh = true;
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }

    }
}
