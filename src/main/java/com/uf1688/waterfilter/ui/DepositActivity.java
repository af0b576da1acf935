/*
 * Withdrawal form: the balance in yuan arrives as a string extra and is displayed, the mTvAll
 * button copies it into the input, and apply validates the amount before sending it in fen. On
 * success it returns RESULT_OK and closes.
 */
package com.uf1688.waterfilter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.http.ResponseProcess;

import java.math.BigDecimal;

/**
 * 申请提现到银行卡 bank，金额(元)不超过可提现余额 balance，以分提交
 */
public class DepositActivity extends BaseActivity {
    private EditText mEtMoney;
    /**
     * Kept as the raw extra, so mTvAll copies it verbatim and apply can compare it as a
     * BigDecimal.
     */
    private String balance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        balance = getIntent().getStringExtra("balance");
        ((TextView) findViewById(R.id.mTvBank)).setText(getIntent().getStringExtra("bank"));
        ((TextView) findViewById(R.id.mTvBalance)).setText("可提现金额 ¥" + balance);
        mEtMoney = findViewById(R.id.mEtMoney);
        findViewById(R.id.mTvAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtMoney.setText(balance);
            }
        });
        findViewById(R.id.mTvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
        ((TopBar) findViewById(R.id.mTopBar)).setOnTopBarClickListenner(new TopBar.OnTopBarClickListenner() {
            @Override
            public void onLeftClicked() {
                finish();
            }

            @Override
            public void onRightClicked() {

            }
        });
    }

    private void apply() {
        BigDecimal money;
        try {
            // BigDecimal avoids float rounding on money; empty or non-numeric input throws
            // NumberFormatException and gets the same prompt as a zero amount.
            money = new BigDecimal(mEtMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Zero and negative amounts are rejected here.
        if (money.signum() <= 0) {
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty balance counts as 0, so any positive amount is then refused.
        if (money.compareTo(new BigDecimal(TextUtils.isEmpty(balance) ? "0" : balance)) > 0) {
            Toast.makeText(this, "提现金额不能超过可提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The amount is sent in fen, rounded down: 12.345 becomes 1234.5, then 1234, sent as
        // "1234"; toPlainString keeps it out of exponent form.
        new ResponseProcess<String>(this) {
            @Override
            public void onResult(String s) {
                Toast.makeText(DepositActivity.this, "提现申请已提交", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
        }.processResult(apiManager.applyRecover(money.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN).toPlainString()));
    }
}
