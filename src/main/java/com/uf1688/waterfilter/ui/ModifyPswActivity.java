/*
 * Collects the old password, a new password and its repeat, checks them on the top bar's right
 * button, and sends the change to the server. The fields are bound in onCreate after the layout is
 * set, so the click handlers can read them. Each check shows a toast and stops at the first
 * failure, so one tap yields at most one message. Only the old and new passwords are sent; the
 * repeat field serves only the local match check. A successful reply shows a toast and closes the
 * screen.
 */
package com.uf1688.waterfilter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.http.ResponseProcess;

public class ModifyPswActivity extends BaseActivity{
    /**
     * Each password has an edit text, its TextInputLayout wrapper and an outer LinearLayout; only
     * the edit texts are read here.
     */
    @Bind(R.id.mEtOldpsw)
    TextInputEditText mEtOldpsw;
    @Bind(R.id.mTILayoutOldPsw)
    TextInputLayout mTILayoutOldPsw;
    @Bind(R.id.mLayoutOldpsw)
    LinearLayout mLayoutOldpsw;
    @Bind(R.id.mEtnewpsw)
    TextInputEditText mEtnewpsw;
    @Bind(R.id.mTILayoutNewPsw)
    TextInputLayout mTILayoutNewPsw;
    @Bind(R.id.mLayoutNewpsw)
    LinearLayout mLayoutNewpsw;
    @Bind(R.id.mEtreviewpsw)
    TextInputEditText mEtreviewpsw;
    @Bind(R.id.mTILayoutReviewPsw)
    TextInputLayout mTILayoutReviewPsw;
    @Bind(R.id.mLayoutReviewpsw)
    LinearLayout mLayoutReviewpsw;
    @Bind(R.id.mTopBar)
    TopBar mTopBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks the ids up in this layout and throws if a
        // required view is missing.
        setContentView(R.layout.activity_modifypsw);
        ButterKnife.bind(this);

        mTopBar.setOnTopBarClickListenner(new TopBar.OnTopBarClickListenner() {
            @Override
            public void onLeftClicked() {
                // The left top-bar button acts as the system back button.
                onBackPressed();
            }

            @Override
            public void onRightClicked() {
                // Checks run in a fixed order: old password, new password, repeat, then match. For
                // example, an empty old field shows only the first toast even if the others are
                // empty too.
                if (TextUtils.isEmpty(mEtOldpsw.getText())){
                    Toast.makeText(ModifyPswActivity.this,"请输入原密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mEtnewpsw.getText())){
                    Toast.makeText(ModifyPswActivity.this,"请输入新密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mEtreviewpsw.getText())){
                    Toast.makeText(ModifyPswActivity.this,"请确认新密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // TextUtils.equals compares the two texts character by character, so "abc" against
                // "abd" fails here and nothing is sent.
                if (!TextUtils.equals(mEtnewpsw.getText(),mEtreviewpsw.getText())){
                   Toast.makeText(ModifyPswActivity.this,"两次新密码输入不一致",Toast.LENGTH_SHORT).show();
                    return;
                }
                // ResponseProcess handles the reply to apiManager.modifyPsw(old, new); only its
                // success path is overridden here, showing a toast and finishing.
                new ResponseProcess<String>(ModifyPswActivity.this) {
                    @Override
                    public void onResult(String s) throws Exception {
                        Toast.makeText(ModifyPswActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                        // Closing the activity returns the user to the previous screen once the
                        // server accepts the change.
                        ModifyPswActivity.this.finish();
                    }
                }.processResult(apiManager.modifyPsw(mEtOldpsw.getText().toString(),mEtnewpsw.getText().toString()));

            }
        });

    }

}
