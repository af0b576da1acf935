package com.uf1688.waterfilter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.TodoBean;
import com.uf1688.waterfilter.http.ResponseProcess;

public class AddEventActivity extends BaseActivity {
    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.mEtContent)
    TextInputEditText mEtContent;
    @Bind(R.id.mTILDiary)
    TextInputLayout mTILDiary;
    TodoBean todoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addevent);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set; without that order the fields used below would be null.
        ButterKnife.bind(this);
        todoBean = getIntent().getParcelableExtra("todobean");
        if (todoBean == null) {
            mTopBar.setTitle("新建待办事项");
        } else {
            mTopBar.setTitle("编辑待办事项");
            mEtContent.setText(todoBean.getContent());
        }
        mTopBar.setOnTopBarClickListenner(new TopBar.OnTopBarClickListenner() {
            @Override
            public void onLeftClicked() {
                finish();
            }

            @Override
            public void onRightClicked() {
                // Empty text stops here with a prompt and no request is sent; text of only spaces
                // counts as non-empty and still goes through.
                if (TextUtils.isEmpty(mEtContent.getText())) {
                    Toast.makeText(AddEventActivity.this, "请输入待办事项", Toast.LENGTH_SHORT).show();
                    return;
                }

                new ResponseProcess<String>(AddEventActivity.this) {
                    @Override
                    public void onResult(String todoBeanBaseData) throws Exception {
                        Toast.makeText(AddEventActivity.this, todoBean == null ? "发布成功" : "修改成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK is set only on the success path; leaving through the left
                        // button finishes without setting a result.
                        AddEventActivity.this.setResult(RESULT_OK);
                        AddEventActivity.this.finish();
                    }
                }.processResult(todoBean == null ? apiManager.postTodo(mEtContent.getText().toString()) : apiManager.editTodo(todoBean.getId(), mEtContent.getText().toString()));
            }
        });
    }
}
