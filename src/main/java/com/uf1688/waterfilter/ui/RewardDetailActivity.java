/*
 * Shows one company's paged reward records under a header with the company name and total amount,
 * with pull-to-refresh and load-more. onCreate reads the company id and name from the intent,
 * builds the header and an adapter over the shared inviteRewardBeans list, and loads page 1.
 * getData requests the current page and either replaces the list (refresh) or appends to it.
 * onRefresh resets page to 1, and onLoadMore advances it only while pages remain, measured against
 * total from the last response.
 */
package com.uf1688.waterfilter.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uf1688.mylibrary.util.Arith;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.InviteRewardAdapter;
import com.uf1688.waterfilter.bean.InviteRewardBean;
import com.uf1688.waterfilter.bean.PageList;
import com.uf1688.waterfilter.http.ResponseProcess;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 收益人明细列表
 * */

public class RewardDetailActivity extends BaseActivity implements TopBar.OnTopBarClickListenner, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.mRvDisplay)
    RecyclerView mRvDisplay;
    @Bind(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The header is passed to the adapter, which shares inviteRewardBeans; items are changed in
     * place and then notifyDataSetChanged is called.
     */
    HeaderView headerView;
    InviteRewardAdapter adapter;
    List<InviteRewardBean> inviteRewardBeans = new ArrayList<>();
    int page = 1 ; //当前开始的页面
    int pageSize = 20 ; //每页大小
    int total = 0 ; //总的记录数

    private String companyId = "";
    private String name = "";
    private String balance = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewarddetail);
        ButterKnife.bind(this);
        // Created before the adapter and before mTvCompany is set, since the HeaderView
        // constructor inflates and binds its views.
        headerView = new HeaderView(this);
        mTopBar.setOnTopBarClickListenner(this);
        companyId =  getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        headerView.mTvCompany.setText(name);
        adapter = new InviteRewardAdapter(this,inviteRewardBeans,headerView);

        mRvDisplay.setLayoutManager(new LinearLayoutManager(this));
        mRvDisplay.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        getData(false);
    }

    private void getData(final boolean isRefresh) {
        new ResponseProcess<PageList<InviteRewardBean>>(this) {
            @Override
            public void onResult(PageList<InviteRewardBean> inviteRewardBeanPageList) throws Exception {
                total = inviteRewardBeanPageList.getTotal();
                DecimalFormat df = new DecimalFormat("0.00");
                // The value from Arith.deciMal on the total money and 100 is shown with two
                // decimals, e.g. 12.5 becomes "12.50" and the header reads ¥12.50.
                balance = df.format(Double.valueOf(Arith.deciMal(inviteRewardBeanPageList.getTotal_money(), 100L)));
                headerView.mTvMoney.setText("¥" + balance);
                // Clearing happens inside the callback, so the old rows stay visible until the new
                // page arrives.
                if (isRefresh){
                    mRefreshLayout.finishRefresh();
                    inviteRewardBeans.clear();
                }
                inviteRewardBeans.addAll(inviteRewardBeanPageList.getRow());
                adapter.notifyDataSetChanged();
                // Load-more is finished only for pages after the first; a refresh resets page to
                // 1, so it ends through finishRefresh instead.
                if (page > 1){
                    mRefreshLayout.finishLoadMore();
                }
            }
        }.processResult(apiManager.getRewardRecordList(this.companyId, this.page, this.pageSize));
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
        //下拉刷新
        this.page = 1;
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        //上拉加载更多
        if (this.pageSize * this.page >= this.total){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            this.page ++;
            getData(false);
        }
    }
    /**
     * An inner class, so init can use the enclosing activity as the inflater's context.
     */
    class HeaderView extends ConstraintLayout {
        @Bind(R.id.mTvCompany)
        TextView mTvCompany; //公司名称
        @Bind(R.id.textview1)
        TextView textview1;
        @Bind(R.id.mTvMoney)
        TextView mTvMoney; //总金额
        @Bind(R.id.mlayoutSummary)
        ConstraintLayout mlayoutSummary; //总计金额所在布局
        public HeaderView(Context context) {
            super(context);
            init();
        }

        private void init(){
            // attachToRoot true makes the header layout's views children of this view, which is
            // what lets bind(this) find them.
            LayoutInflater.from(RewardDetailActivity.this).inflate(R.layout.header_invitereward,this,true);
            ButterKnife.bind(this);
        }
    }
}
