/*
 * Form for a withdrawal bank card. It prefills the fields from intent extras, checks that all
 * three are filled when the top bar's right button is pressed, and sends the trimmed values; on
 * success it returns RESULT_OK and closes.
 */
package com.uf1688.waterfilter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.http.ResponseProcess;

/**
 * 添加或修改提现银行卡；修改时由 bankName、bankAddress、cardNo 带入原卡信息
 */
public class AddBankCardActivity extends BaseActivity {
    private EditText mEtBankName;
    private EditText mEtBankAddress;
    private EditText mEtCardNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbankcard);
        mEtBankName = findViewById(R.id.mEtBankName);
        mEtBankAddress = findViewById(R.id.mEtBankAddress);
        mEtCardNo = findViewById(R.id.mEtCardNo);
        // An absent extra gives null, which leaves the field empty, so the same screen also serves
        // adding a new card.
        mEtBankName.setText(getIntent().getStringExtra("bankName"));
        mEtBankAddress.setText(getIntent().getStringExtra("bankAddress"));
        mEtCardNo.setText(getIntent().getStringExtra("cardNo"));
        TopBar mTopBar = findViewById(R.id.mTopBar);
        mTopBar.setOnTopBarClickListenner(new TopBar.OnTopBarClickListenner() {
            @Override
            public void onLeftClicked() {
                finish();
            }

            @Override
            public void onRightClicked() {
                save();
            }
        });
    }

    private void save() {
        // The check runs on the raw text, before trimming.
        if (TextUtils.isEmpty(mEtBankName.getText()) || TextUtils.isEmpty(mEtBankAddress.getText())
                || TextUtils.isEmpty(mEtCardNo.getText())) {
            Toast.makeText(this, "请填写完整的银行卡信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // Passing this shows a loading dialog while the request runs, and ResponseProcess shows
        // server errors as toasts instead of passing them to onResult.
        new ResponseProcess<String>(this) {
            @Override
            public void onResult(String s) {
                Toast.makeText(AddBankCardActivity.this, "银行卡已保存", Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the calling screen that the card changed; setResult and finish
                // here resolve to the activity's own methods.
                setResult(RESULT_OK);
                finish();
            }
        }.processResult(apiManager.addBankCard(mEtBankName.getText().toString().trim(),
                mEtBankAddress.getText().toString().trim(), mEtCardNo.getText().toString().trim()));
    }
}
