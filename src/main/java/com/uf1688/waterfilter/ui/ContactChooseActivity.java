/*
 * Picks contacts from a friend list fetched from the server and returns the picks. The list passed
 * in under checkers is the starting selection, and row taps add a contact to it or remove one from
 * it. The top bar's right button returns that list under the same checkers key with RESULT_OK,
 * while the left button closes without setting a result. Fetched contacts are sorted by the first
 * letter of each name's pinyin before being shown.
 */
package com.uf1688.waterfilter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.promeg.pinyinhelper.Pinyin;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.StaffChooseAdapter;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.bean.ContactPage;
import com.uf1688.waterfilter.http.ResponseProcess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactChooseActivity extends BaseActivity {
    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.mRvContent)
    RecyclerView mRvContent;

    StaffChooseAdapter adapter;
    List<ContactBean> contactBeans = new ArrayList<>();
    /**
     * Replaced in onCreate by the intent's checkers list, which is also handed to the adapter
     * through setSelectedStaffs.
     */
    List<ContactBean> contactSelecters = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactchoose);
        ButterKnife.bind(this);

        mTopBar.setOnTopBarClickListenner(new TopBar.OnTopBarClickListenner() {
            @Override
            public void onLeftClicked() {
                finish();
            }

            @Override
            public void onRightClicked() {
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("checkers", (ArrayList<? extends Parcelable>) contactSelecters));

                finish();
            }
        });
        contactSelecters = getIntent().getParcelableArrayListExtra("checkers");
        adapter = new StaffChooseAdapter(this, contactBeans);
        adapter.setSelectedStaffs(contactSelecters);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(adapter);
        getDataFromNet();

        adapter.setOnItemClikListner(new RecyclerViewAdapter.OnItemClikListner<ContactBean>() {
            @Override
            public void onItemClicked(ContactBean o, int position) {
                // Membership uses ContactBean's equals, so a tap removes any equal entry or else
                // appends the tapped one; only the tapped row is redrawn.
                if (contactSelecters.contains(o)) {
                    contactSelecters.remove(o);
                    adapter.notifyItemChanged(position);
                } else {
                    contactSelecters.add(o);
                    adapter.notifyItemChanged(position);
                }
            }
        });


    }

    private void getDataFromNet() {
        new ResponseProcess<ContactPage>(this) {

            @Override
            public void onResult(ContactPage contactBeanList) throws Exception {
                // Cleared first so a repeated load replaces the list rather than appending to it.
                contactBeans.clear();
                // Sort by the first letter of the pinyin of the real name
                Collections.sort(contactBeanList.getRow(), new Comparator<ContactBean>() {
                    @Override
                    public int compare(ContactBean o1, ContactBean o2) {
                        // Appending # guarantees a first character even if the pinyin is empty,
                        // and only that first uppercase letter is compared. For example, pinyin
                        // wang and li give W (87) and L (76), so compare returns 1 and li sorts
                        // first. Names with the same initial compare equal and, since
                        // Collections.sort is stable, keep the server's order.
                        int firstCode = (Pinyin.toPinyin(o1.getReal_name(), "") + "#").toUpperCase().toCharArray()[0];
                        int secondCode = (Pinyin.toPinyin(o2.getReal_name(), "") + "#").toUpperCase().toCharArray()[0];
                        return secondCode > firstCode ? -1 : secondCode < firstCode ? 1 : 0;
                    }
                });
                contactBeans.addAll(contactBeanList.getRow());
                adapter.notifyDataSetChanged();
            }
        }.processResult(apiManager.getFriendList());
    }
}
