/*
 * Shows reward totals for the id passed in the launching intent. getData requests the sums through
 * apiManager.getRewardSum and, when a result arrives, fills three amounts formatted to two
 * decimals and keeps the result for later use. mLayout1 opens the reward detail screen and
 * mLayout2 opens MyinviteActivity with the indirect amount; both pass on the same id and name.
 */
package com.uf1688.waterfilter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uf1688.mylibrary.util.Arith;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.RewardSumBean;
import com.uf1688.waterfilter.http.ResponseProcess;

import java.text.DecimalFormat;

public class InviteRewardActivity extends BaseActivity implements TopBar.OnTopBarClickListenner {

    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.mTvCompany)
    TextView mTvCompany;
    @Bind(R.id.mTvMoney)
    TextView mTvMoney;
    @Bind(R.id.mTvMoney1)
    TextView mTvMoney1;
    @Bind(R.id.mLayout1)
    ConstraintLayout mLayout1;
    @Bind(R.id.mTvMoney2)
    TextView mTvMoney2;
    @Bind(R.id.mLayout2)
    ConstraintLayout mLayout2;

    /**
     * Read once from the intent extras; it is the request key and is forwarded to both screens
     * opened from here. It is null when the extra is absent.
     */
    private String id;
    private RewardSumBean rewardSumBean;
    private String money;
    private String money1;
    private String money2;
    private String name;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitereward);
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing key; a null name shows as empty text in
        // mTvCompany.
        id = getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        // The top bar calls back into onLeftClicked and onRightClicked on this activity.
        mTopBar.setOnTopBarClickListenner(this);
        // Starts the request before the company name is shown; the amounts are filled in only
        // later, in onResult.
        getData();
        mTvCompany.setText(name);
    }

    @Override
    public void onLeftClicked() {
        // The top bar's left button behaves like the system back button.
        onBackPressed();
    }

    @Override
    public void onRightClicked() {

    }


    public void getData() {
        new ResponseProcess<RewardSumBean>(this) {
            @Override
            public void onResult(RewardSumBean rewardSumBean) throws Exception {
                // Kept so the mLayout2 click can reuse the indirect amount. Until a result has
                // arrived that click does nothing.
                InviteRewardActivity.this.rewardSumBean = rewardSumBean;
                // "0.00" always prints two decimals with at least one integer digit, e.g. 3.5 as
                // "3.50" and 0.125 as "0.12" under the default HALF_EVEN rounding.
                DecimalFormat df = new DecimalFormat("0.00");
                mTvMoney.setText(df.format(Double.valueOf(Arith.deciMal(rewardSumBean.getAll_reword(),100))));
                mTvMoney1.setText(df.format(Double.valueOf(Arith.deciMal(rewardSumBean.getDirect_reword(),100))));
                mTvMoney2.setText(df.format(Double.valueOf(Arith.deciMal(rewardSumBean.getIndirect_reword(),100))));
            }
        }.processResult(apiManager.getRewardSum(id));
    }


    @OnClick({R.id.mLayout1, R.id.mLayout2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout1:
                // Forwards the same id and name so the detail screen shows the same record.
                startActivity(new Intent(this, RewardDetailActivity.class).putExtra("id", id).putExtra("name",name));
                break;
            case R.id.mLayout2:
                if (rewardSumBean == null) break;
                DecimalFormat df = new DecimalFormat("0.00");
                // Uses the same formatting as mTvMoney2, so the next screen receives exactly the
                // text shown here.
                startActivity(new Intent(this, MyinviteActivity.class).putExtra("id", id).putExtra("money",df.format(Double.valueOf(Arith.deciMal(rewardSumBean.getIndirect_reword(),100)))).putExtra("name",name));
                break;
        }
    }
}
