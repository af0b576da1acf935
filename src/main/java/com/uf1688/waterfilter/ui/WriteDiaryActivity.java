/*
 * Screen for writing a daily log, with the current staff name, today's date, a log text field, a
 * client-count field, a grid of chosen contacts and a list of client summaries loaded from the
 * server for the given day. The contacts start from the intent's "reportto" list. Tapping a
 * contact removes it, and tapping the slot after the last one opens a chooser whose result
 * (request 1008) replaces the whole list. The top bar's right button checks both fields and posts
 * the content, count and '#'-joined contact ids; on success the screen returns RESULT_OK after a
 * 500 ms delay. A layout listener scrolls the content so the log field stays above the soft
 * keyboard.
 */
package com.uf1688.waterfilter.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.uf1688.mylibrary.util.CalendarUtil;
import com.uf1688.mylibrary.util.DensityUtil;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.CheckedStaffAdapter;
import com.uf1688.waterfilter.adapter.DiaryClientAdapter;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.bean.DiaryBean;
import com.uf1688.waterfilter.http.ResponseProcess;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WriteDiaryActivity extends BaseActivity implements TopBar.OnTopBarClickListenner {
    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.textView20)
    TextView textView20;
    @Bind(R.id.mTvName)
    TextView mTvName;
    @Bind(R.id.textView21)
    TextView textView21;
    @Bind(R.id.mTvDate)
    TextView mTvDate;
    @Bind(R.id.view6)
    View view6;
    @Bind(R.id.textView22)
    TextView textView22;
    @Bind(R.id.mEtNum)
    EditText mEtNum;
    @Bind(R.id.textView23)
    TextView textView23;
    @Bind(R.id.mTILDiary)
    TextInputLayout mTILDiary;
    @Bind(R.id.mTvLabel1)
    TextView mTvLabel1;
    @Bind(R.id.mRvCheck)
    RecyclerView mRvCheck;
    @Bind(R.id.mRvClientSummary)
    RecyclerView mRvClientSummary;
    @Bind(R.id.mEtDiary)
    TextInputEditText mEtDiary;
    /**
     * This list instance is handed to CheckedStaffAdapter, so it is changed in place and the
     * adapter is notified rather than the list being replaced.
     */
    List<ContactBean> contactBeanList = new ArrayList<>();
    CheckedStaffAdapter checkedStaffAdapter;
    private DiaryClientAdapter diaryClientAdapter;
    /**
     * Shared by reference with DiaryClientAdapter; getDateFromNet clears and refills it instead of
     * reassigning.
     */
    private List<DiaryBean.DiaryClientBean> diaryClientBeans = new ArrayList<>();
    private String checkers, content;
    private boolean finishNum, finishDiary;


    /**
     * Taken when the activity is created and used for the date label.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writediary);
        // Must run right after setContentView and before any bound field is used, since it fills
        // every @Bind field.
        ButterKnife.bind(this);
        setSoftHeight();
        mTopBar.setOnTopBarClickListenner(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        int column = gridLayoutManager.getSpanCount();
        // Space left across the screen once five avatar widths are taken. With a 1080 px screen
        // and a 160 px avatar, this is 1080 - 800 = 280.
        float parentWidth = DensityUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.dimen_avatar) * column;
        // Splits that space into six equal gaps, one before the first avatar and one after each of
        // the five: 280 / 6 ≈ 46.67, cast to 46 below.
        float margin = parentWidth / (column + 1);
        mRvCheck.setLayoutManager(gridLayoutManager);
        mRvClientSummary.setLayoutManager(new LinearLayoutManager(this));
        mRvClientSummary.setHasFixedSize(true);
        mRvClientSummary.setNestedScrollingEnabled(false);
        diaryClientAdapter = new DiaryClientAdapter(this, diaryClientBeans);
        mRvClientSummary.setAdapter(diaryClientAdapter);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRvCheck.getLayoutParams();
        // Left gap for the grid. Each item's right gap is set to the same value on the adapter
        // below.
        lp.setMargins((int) margin, 0, 0, 0);
        ArrayList<ContactBean> list = getIntent().getParcelableArrayListExtra("reportto");
        // The launching intent must carry the "reportto" list, as addAll throws on a null list.
        contactBeanList.addAll(list);
        checkedStaffAdapter = new CheckedStaffAdapter(this, contactBeanList);
        checkedStaffAdapter.setMarginRight((int) margin);
        checkedStaffAdapter.setOnItemClickedListener(new CheckedStaffAdapter.OnItemClickedListener() {
            @Override
            public void onItemClick(int position) {
                // A position equal to the contact count, one past the last contact, opens the
                // chooser with the current selection passed in.
                if (position == contactBeanList.size()) {
                    startActivityForResult(new Intent(WriteDiaryActivity.this, ContactChooseActivity.class)
                            .putParcelableArrayListExtra("checkers", (ArrayList<? extends Parcelable>) contactBeanList), 1008);
                } else {
                    contactBeanList.remove(position);
                    checkedStaffAdapter.notifyItemRemoved(position);
                    // Rebinds the items after the removed one so their positions, which the click
                    // listener relies on, shift down by one.
                    checkedStaffAdapter.notifyItemRangeChanged(position, checkedStaffAdapter.getItemCount());
                }
            }
        });
        mRvCheck.setAdapter(checkedStaffAdapter);
        mTvName.setText(loginInfo.getStaff().getReal_name());
        mEtDiary.setText(getIntent().getStringExtra("content"));
        // An absent "num" extra shows "0"; the empty string turns the int into text.
        mEtNum.setText(getIntent().getIntExtra("num", 0) + "");
        // Calendar.MONTH is zero-based, hence the +1. Year, month and day are each run through
        // preZero and joined with the Chinese year, month and day markers.
        mTvDate.setText(CalendarUtil.preZero(calendar.get(Calendar.YEAR)) + "年" + CalendarUtil.preZero(calendar.get(Calendar.MONTH) + 1) + "月" + CalendarUtil.preZero(calendar.get(Calendar.DATE)) + "日");
        getDateFromNet(Calendar.getInstance());
    }

    private void setSoftHeight() {//当软件盘和scrollview一起使用且scrollview中有EditText时，
        // 将位置没有在焦点位置的EditText跟随滑动
        final ViewGroup contentLayout = findViewById(android.R.id.content);
        // A one-element array so the anonymous listener can keep the last keyboard height between
        // layout passes.
        final int[] lastSoftHeight = {0};
        final View softView = contentLayout.getChildAt(0);
        softView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only reacts while the log field has focus; other fields are left to the default
                // behavior.
                if (!mEtDiary.isFocused()) {
                    return;
                }
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = getWindow().getDecorView().getHeight();
                // Height hidden below the visible frame, taken as the keyboard height. It is near
                // zero when the keyboard is closed.
                int softHeight = screenHeight - rect.bottom;
                // Changes under 300 px since the last pass are only recorded. Only a jump of that
                // size, such as the keyboard opening or closing, scrolls the content.
                if (Math.abs(softHeight - lastSoftHeight[0]) < 300) {
                    lastSoftHeight[0] = softHeight;
                    return;
                }
                int[] location = new int[2];
                mTILDiary.getLocationOnScreen(location);
                // Keyboard height minus the room below the field's bottom edge. With a 2000 px
                // screen, an 800 px keyboard, and the field at y=1300 with height 200, the room is
                // 2000 - 1500 = 500 and upDis is 800 - 500 = 300.
                int upDis = softHeight - (screenHeight - (location[1] + mTILDiary.getMeasuredHeight()));
                if (upDis > 0) {
                    // Scrolls the root content so the field's bottom sits just above the keyboard.
                    // A zero or negative value restores the original position.
                    softView.scrollTo(0, upDis);
                } else {
                    softView.scrollTo(0, 0);
                }
                lastSoftHeight[0] = softHeight;
            }
        });

    }


    /**
     * Loads the client summaries for the given day and swaps them into the shared list in place.
     */
    private void getDateFromNet(Calendar calendar) {
        new ResponseProcess<DiaryBean>(this) {
            @Override
            public void onResult(DiaryBean diaryBean) throws Exception {
                diaryClientBeans.clear();
                diaryClientBeans.addAll(diaryBean.getCounts());
                diaryClientAdapter.notifyDataSetChanged();
            }
        }.processResult(apiManager.getDailyLog("", CalendarUtil.caleandarToYMD(calendar)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the chooser request with RESULT_OK replaces the contacts; any other result leaves
        // the current selection unchanged.
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            contactBeanList.clear();
            List<ContactBean> list = data.getParcelableArrayListExtra("checkers");
            contactBeanList.addAll(list);
            checkedStaffAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {
        // Every id gets a trailing '#'. Ids 3 and 7 give "3#7#", and no contacts gives "".
        StringBuilder ids = new StringBuilder();
        for (ContactBean contactBean : contactBeanList) {
            ids.append(contactBean.getId()).append("#");
        }
        checkers = ids.toString();
        // The log text is checked before the count; the first empty field shows its message and
        // stops the upload.
        if (TextUtils.isEmpty(mEtDiary.getText())) {
            Toast.makeText(this, "请输入日志内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mEtNum.getText())) {
            Toast.makeText(this, "请输入接待客户人数", Toast.LENGTH_SHORT).show();
            return;
        }
        uploadDiary();
    }

    /**
     * Posts the log text, the count parsed from mEtNum and the checker string built in
     * onRightClicked.
     */
    private void uploadDiary() {
        new ResponseProcess<String>(this) {
            @Override
            public void onResult(String s) throws Exception {
                finishDiary = true;
                // Observable.empty emits no items, so only onComplete fires, after the 500 ms
                // delay. That is where the screen reports RESULT_OK and closes.
                Observable.empty().delay(500l, TimeUnit.MILLISECONDS).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }.processResult(apiManager.postDailyLog(mEtDiary.getText().toString(), Integer.valueOf(mEtNum.getText().toString()), checkers));
    }

    private void uploadReceptionNum() {
        new ResponseProcess<String>(this) {
            @Override
            public void onResult(String s) throws Exception {
                finishNum = true;
                if (finishDiary) {
                    Observable.empty().delay(500l, TimeUnit.MILLISECONDS).subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            if (finishDiary) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    });
                }
            }
        }.processResult(apiManager.postReception(Integer.valueOf(mEtNum.getText().toString())));
    }
}
