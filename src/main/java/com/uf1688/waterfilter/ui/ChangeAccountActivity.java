/*
 * Lets the user switch to another stored account or add a new one. The list shown is the
 * application-wide account list, and the entry whose staff id equals the saved user_id is marked
 * as selected. Tapping an account fetches login info with that account's token. It then rewrites
 * the saved token, user_id and log_info, moves the push alias to the new staff id and closes. The
 * footer row instead opens LoginActivity in add-account mode, and this screen closes once that
 * returns RESULT_OK.
 */
package com.uf1688.waterfilter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.mylibrary.util.CenterDialog;
import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.mylibrary.view.CircleTickView;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.RxBus;
import com.uf1688.waterfilter.UF1688Application;
import com.uf1688.waterfilter.adapter.AccountAdapter;
import com.uf1688.waterfilter.bean.AccountChangInfo;
import com.uf1688.waterfilter.bean.LoginInfo;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

public class ChangeAccountActivity extends BaseActivity {
    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.mRvContent)
    RecyclerView mRvContent;
    AccountAdapter accountAdapter;
    /**
     * Replaced in onCreate by the application's own list object, so the adapter and the
     * application share one list.
     */
    private List<AccountChangInfo> accountInfos = new ArrayList<>();


    /**
     * Footer row handed to the adapter; clicking it starts the add-account login flow.
     */
    private View layoutAddNewAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountchange);
        ButterKnife.bind(this);

        accountInfos = UF1688Application.getInstance().accountInfos;
        layoutAddNewAccount = LayoutInflater.from(this).inflate(R.layout.footer_addnewaccount, null, true);
        mTopBar.setOnTopBarClickListenner(new TopBar.OnTopBarClickListenner() {
            @Override
            public void onLeftClicked() {
                finish();
            }

            @Override
            public void onRightClicked() {

            }
        });
        accountAdapter = new AccountAdapter(ChangeAccountActivity.this, accountInfos, null, layoutAddNewAccount);

        layoutAddNewAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 1001 is the one onActivityResult checks, and the boolean extra
                // addnewaccount marks this launch as adding an account.
                startActivityForResult(new Intent(ChangeAccountActivity.this, LoginActivity.class).putExtra("addnewaccount", true), 1001);

            }
        });

        // Marks the current account by comparing each entry's staff id with the saved user_id;
        // setSelected is called for every match.
        for (AccountChangInfo accountInfo : accountInfos) {
            if (accountInfo.getStaffId().equals(SharedPreferenceUtil.getSharedStringData(this, "user_id"))) {
                accountAdapter.setSelected(accountInfo);
            }
        }

        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(accountAdapter);
        accountAdapter.setOnItemClikListner(new RecyclerViewAdapter.OnItemClikListner<AccountChangInfo>() {
            @Override
            public void onItemClicked(AccountChangInfo accountChangInfo, int position) {

                // The current user's push alias is dropped before the request is sent, and the new
                // staff id is set as the alias only inside onResult.
                MiPushClient.unsetUserAccount(ChangeAccountActivity.this, userId, null);
                // Device details saved earlier under version, brand and model are sent along with
                // the tapped account's token.
                String VERSION = SharedPreferenceUtil.getSharedStringData(context, "version");
                String BRAND = SharedPreferenceUtil.getSharedStringData(context, "brand");
                String MODEL = SharedPreferenceUtil.getSharedStringData(context, "model");
                new ResponseProcess<LoginInfo>(ChangeAccountActivity.this) {
                    @Override
                    public void onResult(LoginInfo loginInfo) throws Exception {
                        // The tapped row is marked only once the response arrives, and the stored
                        // token and user_id are taken from the response rather than from the
                        // tapped entry.
                        accountAdapter.setSelected(accountChangInfo);
                        accountAdapter.notifyDataSetChanged();
                        SharedPreferenceUtil.setSharedStringData(ChangeAccountActivity.this, "token", loginInfo.getToken());
                        SharedPreferenceUtil.setSharedStringData(ChangeAccountActivity.this, "user_id", loginInfo.getStaff().getId());
                        SharedPreferenceUtil.setSharedStringData(ChangeAccountActivity.this, "log_info", new Gson().toJson(loginInfo));
                        MiPushClient.setUserAccount(ChangeAccountActivity.this, loginInfo.getStaff().getId(), null);
                        // EVENT_CHANGE_ACCOUNT is posted before finish so listening screens can
                        // reload for the new account.
                        RxBus.getDefault().post(new Event(Event.EVENT_CHANGE_ACCOUNT));
                        finish();
                    }
                }.processResult(apiManager.getInfoByToken(accountChangInfo.getToken(), "android", VERSION, BRAND, MODEL));
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks are needed: only a completed add-account login (request 1001 with RESULT_OK)
        // closes this screen, while any other result leaves the user here.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            finish();
        }
    }

    /**
     * Dialog built around a CircleTickView inflated from dialog_tick.
     */
    class TickDialog extends CenterDialog {
        @Bind(R.id.circleView)
        CircleTickView circleView;

        public TickDialog(Context context) {
            super(context, false);
            setContentView(R.layout.dialog_tick);
            ButterKnife.bind(this);
        }

        @Override
        public void show() {
            // The dialog is shown first so circleView is on screen before its own show is called.
            super.show();
            circleView.show();
        }
    }
}
