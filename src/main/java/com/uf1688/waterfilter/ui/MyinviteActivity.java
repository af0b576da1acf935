/*
 * Shows a paged list of invited companies in one of two modes, chosen by whether the launching
 * intent carries an id. Without an id it shows the user's own list under a header with balance and
 * bank card actions, which getInfo fills. With an id it shows another company's list under a
 * summary header filled from the name and money extras. getData fetches one page into inviteBeans,
 * while onRefresh and onLoadMore set page first, and total decides when paging stops.
 */
package com.uf1688.waterfilter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.mylibrary.util.Arith;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.InviteAdapter;
import com.uf1688.waterfilter.bean.BankInfoBean;
import com.uf1688.waterfilter.bean.InviteBean;
import com.uf1688.waterfilter.bean.PageList;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.uf1688.waterfilter.ui.dialog.NotificationDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyinviteActivity extends BaseActivity implements TopBar.OnTopBarClickListenner, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.mRvDisplay)
    RecyclerView mRvDisplay;
    @Bind(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * getData clears and appends to this same list object and then calls notifyDataSetChanged on
     * the adapter that was given it.
     */
    List<InviteBean> inviteBeans = new ArrayList<>();
    InviteAdapter adapter;
    /**
     * page is 1-based and total stays 0 until the first response, so a load-more before then sees
     * 1*20 >= 0 and stops at once.
     */
    int page = 1, pageSize = 20, total = 0;
    HeaderView headerView;
    /**
     * The add-card screen is started with this code from the add button, the edit icon and the
     * no-card dialog.
     */
    public final static int TO_ADDCARD = 1001;
    private static final int TO_DEPOSIT = 1002;
    /**
     * Holds the two-decimal balance from getInfo, which is passed as a string extra to the deposit
     * screen; it stays "0" until the first response.
     */
    String balance = "0";
    /**
     * Set only when a response carries a card with a non-empty number; the deposit and edit
     * actions check it for null.
     */
    BankInfoBean.BankInfo bankInfoBean = null;

    private HeaderViewSecond headerViewSec;
    private String id, name, money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinvite);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        money = getIntent().getStringExtra("money");
        mTopBar.setOnTopBarClickListenner(this);
        headerView = new HeaderView(this);
        headerViewSec = new HeaderViewSecond(this);
        // The mode test here, in the item click and below uses TextUtils.isEmpty, which treats a
        // missing extra (null) the same as an empty string.
        adapter = new InviteAdapter(this, inviteBeans, TextUtils.isEmpty(id) ? headerView : headerViewSec);
        mRvDisplay.setLayoutManager(new LinearLayoutManager(this));
        mRvDisplay.setAdapter(adapter);
        adapter.setOnItemClikListner(new RecyclerViewAdapter.OnItemClikListner<InviteBean>() {
            @Override
            public void onItemClicked(InviteBean o, int Position) {
                if (TextUtils.isEmpty(id))
                    startActivity(new Intent(MyinviteActivity.this, InviteRewardActivity.class).putExtra("id", o.getCompany_id()).putExtra("name", o.getName()));
                else
                    startActivity(new Intent(MyinviteActivity.this, RewardDetailActivity.class).putExtra("id", o.getCompany_id()).putExtra("name", o.getName()));
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        if (!TextUtils.isEmpty(id)) {
            mTopBar.setTitle("他的推广");
            // HeaderViewSecond binds its fields in its constructor, so they can be set right after
            // construction.
            headerViewSec.mTvCompany.setText(name);
            headerViewSec.mTvMoney.setText(money);
        }

        // Only the own-list mode loads balance and card data; the second header already got its
        // values from the extras above.
        if (TextUtils.isEmpty(id))
            getInfo();
        getData(false);
    }

    private void getInfo() {
        new ResponseProcess<BankInfoBean>(this) {

            @Override
            public void onResult(BankInfoBean bankInfoBean) throws Exception {
                DecimalFormat df = new DecimalFormat(("0.00"));
                // Long.valueOf throws on a non-numeric recover_money. The result of Arith.deciMal
                // is formatted with "0.00", so 12.5 becomes "12.50" before the ¥ sign is put in
                // front.
                balance = df.format(Arith.deciMal(Long.valueOf(bankInfoBean.getRecover_money()), 100));
                headerView.money.setText("¥" + balance);
                // Because of short-circuiting, getCard_no runs only when bank info is present. An
                // empty number counts as no card and leaves the stored bankInfoBean unchanged.
                if (bankInfoBean.getBank_info() == null || bankInfoBean.getBank_info().getCard_no().equals("")) {
                    headerView.addBankCard.setVisibility(View.VISIBLE);
                } else {
                    MyinviteActivity.this.bankInfoBean = bankInfoBean.getBank_info();
                    headerView.addBankCard.setVisibility(View.GONE);
                    headerView.mTvBank.setText(bankInfoBean.getBank_info().getBank_name());
                    headerView.mTvBankCardNo.setText(bankInfoBean.getBank_info().getCard_no());
                }
            }
        }.processResult(apiManager.getBankInfo());
    }

    /**
     * For a pull-to-refresh the list is cleared only when the response arrives, so the old rows
     * stay visible during the request.
     */
    private void getData(final boolean isRefresh) {
        new ResponseProcess<PageList<InviteBean>>(this) {

            @Override
            public void onResult(PageList<InviteBean> inviteBeanPageList) throws Exception {
                total = inviteBeanPageList.getTotal();
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                    inviteBeans.clear();
                }
                inviteBeans.addAll(inviteBeanPageList.getRow());
                adapter.notifyDataSetChanged();
                // page > 1 means onLoadMore raised the page, so the pending load-more is closed; a
                // refresh has reset page to 1 and skips this.
                if (page > 1) {
                    mRefreshLayout.finishLoadMore();
                }
                // Example with total 45 and pageSize 20: page 1 gives 20 < 45 and page 2 gives 40
                // < 45, while page 3 gives 60 >= 45 and load-more is marked finished.
                if (page * pageSize >= total) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }.processResult(TextUtils.isEmpty(id) ? apiManager.getLowerCompanyList(page, pageSize) : apiManager.getLowerCompanyList2(id, page, pageSize));
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes only reload the header info, and only when the started screen
        // returned RESULT_OK; any other result leaves the header as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == TO_ADDCARD) {
                getInfo();
            }
            if (requestCode == TO_DEPOSIT) {
                getInfo();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting page before getData makes the request fetch the first page, and isRefresh true
        // makes the response replace the list.
        page = 1;
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Uses the same test as getData, so page only advances while rows remain, and
        // getData(false) appends the next page.
        if (page * pageSize >= total) {
            refreshlayout.finishLoadMoreWithNoMoreData();
            return;
        }
        page++;
        getData(false);
    }

    /**
     * As an inner class, this header starts screens through the activity and reads its
     * bankInfoBean and balance fields.
     */
    class HeaderView extends ConstraintLayout {
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.depositRecord)
        TextView depositRecord;
        @Bind(R.id.addBankCard)
        TextView addBankCard;
        @Bind(R.id.deposit)
        TextView deposit;
        @Bind(R.id.mTvBank)
        TextView mTvBank;
        @Bind(R.id.mIvEdit)
        ImageView mIvEdit;
        @Bind(R.id.mTvBankCardNo)
        TextView mTvBankCardNo;
        @Bind(R.id.bankInfoContainer)
        ConstraintLayout bankInfoContainer;

        public HeaderView(Context context) {
            super(context);
            init();
        }

        private void init() {
            // The layout is inflated into this view before bind runs, because the required lookups
            // need the child views to exist.
            LayoutInflater.from(MyinviteActivity.this).inflate(R.layout.header_myinvite, this, true);
            ButterKnife.bind(this);
        }

        @OnClick({R.id.money, R.id.depositRecord, R.id.addBankCard, R.id.deposit, R.id.mIvEdit})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.money:
                    break;
                case R.id.depositRecord:
                    startActivity(new Intent(MyinviteActivity.this, DepositRecordActivity.class));
                    break;
                case R.id.addBankCard:
                    MyinviteActivity.this.startActivityForResult(new Intent(MyinviteActivity.this, AddBankCardActivity.class), TO_ADDCARD);
                    break;
                case R.id.deposit:
                    // A stored card with a number that is not blank after trimming is required;
                    // otherwise the dialog's action starts the add-card screen with TO_ADDCARD and
                    // dismisses the dialog.
                    if (bankInfoBean != null && !bankInfoBean.getCard_no().trim().equals("")) {
                        MyinviteActivity.this.startActivityForResult(new Intent(MyinviteActivity.this, DepositActivity.class).putExtra("bank", bankInfoBean.getBank_name()).putExtra("balance", balance), TO_DEPOSIT);
                    } else {
                        NotificationDialog notificationDialog = new NotificationDialog(MyinviteActivity.this) {
                            @Override
                            public void onActionClicked() {
                                MyinviteActivity.this.startActivityForResult(new Intent(MyinviteActivity.this, AddBankCardActivity.class), TO_ADDCARD);
                                dismiss();
                            }
                        };
                        notificationDialog.setContent("您还没有添加银行卡");
                        notificationDialog.setActionDes("去添加银行卡");
                        notificationDialog.show();
                    }
                    break;
                case R.id.mIvEdit:
                    // Prefills the card screen from bankInfoBean, so it does nothing until getInfo
                    // has stored a card.
                    if (bankInfoBean != null)
                        MyinviteActivity.this.startActivityForResult(new Intent(MyinviteActivity.this, AddBankCardActivity.class).putExtra("bankName", bankInfoBean.getBank_name()).putExtra("bankAddress", bankInfoBean.getBank_address()).putExtra("cardNo", bankInfoBean.getCard_no()), TO_ADDCARD);
                    break;
            }
        }
    }

    class HeaderViewSecond extends ConstraintLayout {

        @Bind(R.id.mTvCompany)
        TextView mTvCompany;
        @Bind(R.id.textview1)
        TextView textview1;
        @Bind(R.id.mTvMoney)
        TextView mTvMoney;
        @Bind(R.id.mlayoutSummary)
        ConstraintLayout mlayoutSummary;
        @Bind(R.id.view5)
        View view5;
        @Bind(R.id.mLayoutDetailLable)
        ConstraintLayout mLayoutDetailLable;

        public HeaderViewSecond(Context context) {
            super(context);
            init();
        }

        private void init() {
            // Same inflate-then-bind order as HeaderView; the label text and the hidden detail
            // label are then set on the bound views.
            LayoutInflater.from(MyinviteActivity.this).inflate(R.layout.header_invitereward, this, true);
            ButterKnife.bind(this);
            textview1.setText("从他的推广中返利合计");
            mLayoutDetailLable.setVisibility(GONE);
        }
    }
}
