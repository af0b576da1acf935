/*
 * Shows the contact list fetched from the server, ordered by the first letter of each name's
 * pinyin, beside a column of letters that scrolls the list to the first contact of the tapped
 * letter. getDataFromNet fills contactBeans, initLetters, reactPosition and orgnizeUrl, then
 * notifies both adapters. A pull to refresh or an EVENT_REFRESHUI event runs the fetch again.
 * Typing in the search box filters the contact adapter. Opening and closing the search slides the
 * search icon and swaps the hint, the edit box and the delete icon.
 */
package com.uf1688.waterfilter.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.ContactAdapter;
import com.uf1688.waterfilter.adapter.LetterAdapter;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.bean.ContactPage;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ResponseProcess;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ContactFragment extends BaseFragment {

    ContactAdapter contactAdapter;
    LetterAdapter letterAdapter;

    @Bind(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.topBar)
    TopBar topBar;
    @Bind(R.id.mRvContent)
    RecyclerView mRvContent;
    @Bind(R.id.mRvLetter)
    RecyclerView mRvLetter;
    @Bind(R.id.mIvSearch)
    ImageView mIvSearch;
    @Bind(R.id.mTvHint)
    TextView mTvHint;
    @Bind(R.id.mEtSearch)
    EditText mEtSearch;
    @Bind(R.id.mIvDel)
    ImageView mIvDel;
    @Bind(R.id.mLayoutSearch)
    ConstraintLayout mLayoutSearch;
    /**
     * Handed to ContactAdapter when it is created, and on each fetch cleared and refilled in place
     * rather than replaced.
     */
    List<ContactBean> contactBeans = new ArrayList<>();
    @Bind(R.id.mLayoutOrgnize)
    LinearLayout mLayoutOrgnize;
    private ObjectAnimator animatorX;

    private Disposable disposable;

    private LinearSmoothScroller smoothScroller;

    /**
     * The search icon's x position, saved when the search opens, so the closing animation can
     * slide it back by the same distance.
     */
    private float x;

    private boolean needReload;
    /**
     * The distinct initials in list order, handed to LetterAdapter.
     */
    private List<String> initLetters = new ArrayList<>();
    /**
     * Maps each initial to the index of its first contact in contactBeans, which is where a tap on
     * that letter scrolls.
     */
    private Map<String, Integer> reactPosition = new HashMap<>();

    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact, container, false);
        ButterKnife.bind(this, v);
        getDataFromNet();
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactAdapter = new ContactAdapter(getActivity(), contactBeans);
        mRvContent.setAdapter(contactAdapter);

        // textChanges emits the current text as soon as it is subscribed, then each change after
        // that. The timed skip drops everything emitted in the first 400 ms after subscribing,
        // including that first empty text. It is not a debounce: later keystrokes each filter at
        // once.
        disposable = RxTextView.textChanges(mEtSearch)
                .skip(400, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        contactAdapter.getFilter().filter(charSequence);
                    }
                });

        mRvLetter.setLayoutManager(new LinearLayoutManager(getActivity()));
        letterAdapter = new LetterAdapter(getActivity(), initLetters);
        mRvLetter.setAdapter(letterAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDataFromNet();
            }
        });

        // SNAP_TO_START puts the target row at the top of the list, not just anywhere in view, so
        // a letter's group starts at the top.
        smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        letterAdapter.setOnItemClikListner(new RecyclerViewAdapter.OnItemClikListner() {
            @Override
            public void onItemClicked(Object o, int position) {
                // o is the tapped letter. With initials A at index 0 and B at index 3, tapping B
                // sets the target to 3 and scrolls row 3 to the top.
                smoothScroller.setTargetPosition(contactAdapter.getReactPosition().get(o));
                mRvContent.getLayoutManager().startSmoothScroll(smoothScroller);
            }
        });
        contactAdapter.setOnItemClikListner(new RecyclerViewAdapter.OnItemClikListner() {
            @Override
            public void onItemClicked(Object o, int position) {
                // The ContactBean is passed whole to ProfileActivity under the key "contact".
                startActivity(new Intent(getActivity(), ProfileActivity.class).putExtra("contact", (ContactBean) o));
            }
        });


        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /** 是否使用事件总线 EventBus */
    @Override
    boolean useEventBus() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        // autoRefresh shows the spinner and calls the refresh listener, which runs getDataFromNet.
        // The null check skips this when the event comes after the views are unbound.
        if (event.getCode() == Event.EVENT_REFRESHUI){
            refreshCache();
            needReload = true;
            if (mRefreshLayout != null){
                mRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Empty until the first reply arrives, and onViewClicked ignores taps while it is empty.
     */
    private String orgnizeUrl = "";
    private void getDataFromNet() {
        new ResponseProcess<ContactPage>(getActivity()) {
            @Override
            public void onResult(ContactPage contactBeanList) throws Exception {
                // The views are unbound when the reply comes after onDestroyView.
                if (mRefreshLayout == null) return;
                // Only a pull or an autoRefresh leaves the layout in the Refreshing state. The
                // first load from inflaterRootView has no spinner to stop.
                if (mRefreshLayout.getState() == RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                contactBeans.clear();
                initLetters.clear();
                // Resetting this makes the first contact always start a new letter group.
                lastInitLetter = "";

                // Orders only by the first upper-case character of the pinyin of real_name.
                // Collections.sort is stable, so names with the same initial keep their server
                // order. Example: initials 'L' (76) and 'W' (87) give -1, so L sorts first. An
                // empty name has no pinyin and takes the initial '#'.
                Collections.sort(contactBeanList.getRow(), new Comparator<ContactBean>() {
                    @Override
                    public int compare(ContactBean o1, ContactBean o2) {
                        int a = (Pinyin.toPinyin(o1.getReal_name(), "") + "#").toUpperCase().toCharArray()[0];
                        int b = (Pinyin.toPinyin(o2.getReal_name(), "") + "#").toUpperCase().toCharArray()[0];
                        if (b > a){
                            return -1;
                        }else if (b<a){
                            return 1;
                        }else {
                            return 0;
                        }
                    }
                });
                // The server's list is sorted in place first, then copied into the list the
                // adapter shows.
                contactBeans.addAll(contactBeanList.getRow());
                contactAdapter.resetFilter();
                orgnizeUrl = contactBeanList.getOrganize_url();
                // Sorting by the same initial puts each initial in one unbroken run, so only the
                // first index of each run is recorded. With initials L, L, W this gives
                // initLetters [L, W] and reactPosition {L: 0, W: 2}.
                for (int i = 0; i < contactBeans.size(); i++) {
                    String a = String.valueOf((Pinyin.toPinyin(contactBeans.get(i).getReal_name(), "") + "#").toUpperCase().toCharArray()[0]);
                    if (!a.equals(lastInitLetter)){
                        initLetters.add(a);
                        reactPosition.put(a, i);
                    }
                    lastInitLetter = a;
                }
                // The cast holds because the field is always created as a HashMap.
                contactAdapter.setReactPosition((HashMap<String, Integer>) reactPosition);
                contactAdapter.notifyDataSetChanged();
                letterAdapter.notifyDataSetChanged();
            }
        }.processResult(apiManager.getFriendList());

    }

    private String initLetter = "";
    /**
     * Holds the initial of the previous contact while the groups are built in onResult.
     */
    private String lastInitLetter = "";
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, which the null check in onResult relies on. Disposing ends
        // the text-change subscription, which holds mEtSearch.
        ButterKnife.unbind(this);
        disposable.dispose();
    }

    @OnClick(R.id.mIvDel)
    public void onMIvDelClicked() {
        // Clearing the text emits a change, which runs the filter again with empty text, so the
        // full list returns.
        mEtSearch.setText("");
        // The reverse of the opening slide: it goes from -x back to 0 using the x saved at
        // opening, so the icon returns to where it began.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mIvSearch, "translationX", -x, 0f);
        animatorX.setDuration(200);
        animatorX.start();
        mTvHint.setVisibility(View.VISIBLE);
        mEtSearch.setVisibility(View.GONE);
        mIvDel.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).closeKeyboard();
    }

    @OnClick(R.id.mLayoutSearch)
    public void onMLayoutSearchClicked() {
        // Read before any slide, so translationX is still 0 and x is the icon's left offset. An
        // icon at 120 px slides 120 px left, to the parent's left edge.
        x = mIvSearch.getX();
        animatorX = ObjectAnimator.ofFloat(mIvSearch, "translationX", 0f, -x);
        animatorX.setDuration(300);
        animatorX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // nothing
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Flowable.empty only completes, and delay holds that completion back, so the
                // Action shows the keyboard 100 ms after the slide ends.
                Flowable.empty().delay(100, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // nothing
                            }
                        }, new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // nothing
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                ((BaseActivity) getActivity()).showKeyboard(mEtSearch);
                            }
                        });

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // nothing
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // nothing
            }
        });
        // A hidden delete icon means the search is closed. Tapping the bar while the search is
        // open starts nothing, though the animator is still built above.
        if (mIvDel.getVisibility() == View.GONE){
            animatorX.start();
            mTvHint.setVisibility(View.GONE);
            mEtSearch.setVisibility(View.VISIBLE);
            mEtSearch.requestFocus();
            mIvDel.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.mLayoutOrgnize)
    public void onViewClicked() {
        // The URL comes from the fetch reply, so taps before the first reply do nothing.
        if (TextUtils.isEmpty(orgnizeUrl)){
            return;
        }
        startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("url", orgnizeUrl));
    }
}
