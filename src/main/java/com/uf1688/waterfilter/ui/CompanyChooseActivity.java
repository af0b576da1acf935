/*
 * Lets a user who belongs to several companies pick one after login. The companies come in the
 * intent, the first one is preselected, and tapping a row moves the selection held in myCompany
 * and in the adapter. OK sends the chosen company's token to the server. The response's token,
 * user id and login info are then saved, and the account is added to the stored account list if it
 * is not already there. Finally the push alias is set, HomeActivity is opened and other screens
 * are told to close.
 */
package com.uf1688.waterfilter.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.RxBus;
import com.uf1688.waterfilter.UF1688Application;
import com.uf1688.waterfilter.adapter.CompanyChooseAdapter;
import com.uf1688.waterfilter.bean.AccountChangInfo;
import com.uf1688.waterfilter.bean.LoginInfo;
import com.uf1688.waterfilter.bean.MyCompany;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.uf1688.waterfilter.widget.RoundTextView;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

public class CompanyChooseActivity extends BaseActivity {

    /**
     * Filled once from the intent in onCreate. The adapter was given this same list object, which
     * is why addAll is used rather than reassignment.
     */
    List<MyCompany> myCompanies = new ArrayList<>();
    String token;
    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.mRvDisplay)
    RecyclerView mRvDisplay;
    @Bind(R.id.mTvOk)
    RoundTextView mTvOk;
    CompanyChooseAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companychoose);
        ButterKnife.bind(this);
        adapter = new CompanyChooseAdapter(this, myCompanies);
        mRvDisplay.setLayoutManager(new LinearLayoutManager(this));
        mRvDisplay.setAdapter(adapter);
        mTopBar.setOnTopBarClickListenner(new TopBar.OnTopBarClickListenner() {
            @Override
            public void onLeftClicked() {
                onBackPressed();
            }

            @Override
            public void onRightClicked() {

            }
        });

        // The intent must carry a non-empty companies list, because get(0) below reads the first
        // entry to set the default choice.
        List<MyCompany> companies = getIntent().getParcelableArrayListExtra("companies");
        myCompanies.addAll(companies);

        myCompany = myCompanies.get(0);
        adapter.setCompanyId(myCompanies.get(0).getCompany_id());
        adapter.notifyDataSetChanged();

        adapter.setOnItemClikListner(new RecyclerViewAdapter.OnItemClikListner<MyCompany>() {
            @Override
            public void onItemClicked(MyCompany myCompany, int position) {

                // Qualified with the class name because the parameter shadows the field of the
                // same name.
                CompanyChooseActivity.this.myCompany =myCompany;
                adapter.setCompanyId(myCompany.getCompany_id());
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Current choice: set to the first company in onCreate, replaced on each row tap, and read by
     * onViewClicked.
     */
    MyCompany myCompany;
    @OnClick(R.id.mTvOk)
    public void onViewClicked() {
        // This field holds the chosen company's token as sent in the request; the token returned
        // in the response is the one written to preferences.
        token = myCompany.getToken();

        String VERSION = SharedPreferenceUtil.getSharedStringData(context, "version");
        String BRAND = SharedPreferenceUtil.getSharedStringData(context, "brand");
        String MODEL = SharedPreferenceUtil.getSharedStringData(context, "model");
        new ResponseProcess<LoginInfo>(this) {
            @Override
            public void onResult(LoginInfo loginInfo) throws Exception {
                SharedPreferenceUtil.setSharedStringData(CompanyChooseActivity.this, "token", loginInfo.getToken());
                SharedPreferenceUtil.setSharedStringData(CompanyChooseActivity.this, "user_id", loginInfo.getStaff().getId());
                SharedPreferenceUtil.setSharedStringData(CompanyChooseActivity.this, "log_info", new Gson().toJson(loginInfo));
                AccountChangInfo accountChangInfo = new AccountChangInfo();
                accountChangInfo.setName(loginInfo.getStaff().getReal_name());
                accountChangInfo.setToken(loginInfo.getToken());
                accountChangInfo.setStaffId(loginInfo.getStaff().getId());
                accountChangInfo.setCompnanyname(loginInfo.getCompany().getCompany_name());
                //存登录过的信息
                if (!UF1688Application.getInstance().accountInfos.contains(accountChangInfo)) {
                    // contains relies on AccountChangInfo equality, so an account already known is
                    // not appended twice. Only when one is added is the whole list saved again as
                    // JSON under accounts_info.
                    UF1688Application.getInstance().accountInfos.add(accountChangInfo);
                    SharedPreferenceUtil.setSharedStringData(CompanyChooseActivity.this, "accounts_info", new Gson().toJson(UF1688Application.getInstance().accountInfos));
                }
                // The push alias follows the staff id just saved as user_id.
                MiPushClient.setUserAccount(CompanyChooseActivity.this, loginInfo.getStaff().getId(), null);
                // HomeActivity starts before EVENT_CLOSE_ALL_ACTIVITY is posted; this screen then
                // closes.
                startActivity(new Intent(CompanyChooseActivity.this, HomeActivity.class));
                RxBus.getDefault().post(new Event(Event.EVENT_CLOSE_ALL_ACTIVITY));
                finish();
            }
        }.processResult(apiManager.getInfoByToken(token,
                "android", VERSION, BRAND, MODEL));

    }
}
