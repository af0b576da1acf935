/*
 * Shows a diary screen built around a ViewPager whose first page is always a MyDiaryFragment,
 * given the staff member and calendar day from the launching intent. A second OtherDiaryFragment
 * page, and the tab row that switches to it, appear only when no staff member was passed. The tab
 * labels and the pager stay in step in both directions: tapping a label sets the page, and each
 * page change sets which label is selected. Calendar-select events from the event bus replace the
 * stored day, which the top bar's right button passes on to CalendActivity.
 */
package com.uf1688.waterfilter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.BaseFragmentPagerAdapter;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.event.Event;

import java.util.ArrayList;
import java.util.List;

public class LogEventActivity extends BaseActivity {
    @Bind(R.id.mTopBar)
    TopBar mTopBar;
    @Bind(R.id.mTvMyDiary)
    TextView mTvMyDiary;
    @Bind(R.id.mTvOtherDiary)
    TextView mTvOtherDiary;
    @Bind(R.id.mLayoutTab)
    LinearLayout mLayoutTab;
    @Bind(R.id.mVPcontent)
    ViewPager mVPcontent;

    ContactBean staff;//被查看的员工信息

    private BaseFragmentPagerAdapter fragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starts as the day from the intent and is replaced by each calendar-select event.
     */
    private com.haibin.calendarview.Calendar calendarSelected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailyevent);
        ButterKnife.bind(this);
        mTopBar.setOnTopBarClickListenner(new TopBar.OnTopBarClickListenner() {
            @Override
            public void onLeftClicked() {
                onBackPressed();
            }

            @Override
            public void onRightClicked() {
                // Reads staff and calendarSelected at click time, so a day picked after the screen
                // opened is passed on, and so is the staff value read from the intent below.
                startActivity(new Intent(LogEventActivity.this, CalendActivity.class).putExtra("staff", staff).putExtra("calendar", calendarSelected));
            }
        });
        staff = getIntent().getParcelableExtra("staff");
        calendarSelected = (com.haibin.calendarview.Calendar) getIntent().getSerializableExtra("calendar");

        //我的日程
        MyDiaryFragment myDiaryFragment = new MyDiaryFragment();
        // The arguments hold the values as they are at creation; later calendar events reassign
        // only the activity's field, not this bundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar", calendarSelected);
        bundle.putParcelable("staff", staff);
        myDiaryFragment.setArguments(bundle);


        OtherDiaryFragment otherDiaryFragment = new OtherDiaryFragment();
        fragmentList.add(myDiaryFragment);

        // Hidden by default because with a single page there is nothing to switch to.
        mLayoutTab.setVisibility(View.GONE);
        // For example, with a staff member in the intent the list holds one page and the tabs stay
        // hidden; with none it holds two and the tabs show.
        if (staff == null) {
            //未指定员工时可查看其他员工的日程
            fragmentList.add(otherDiaryFragment);
            mLayoutTab.setVisibility(View.VISIBLE);
        }

        fragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mVPcontent.setAdapter(fragmentAdapter);
        // Matches the label state to page 0, which the pager shows first.
        mTvMyDiary.setSelected(true);
        mTvOtherDiary.setSelected(false);
        mVPcontent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 1 is the other-diary page; index 0, the only other page, selects the
                // my-diary label.
                if (i == 1) {
                    mTvOtherDiary.setSelected(true);
                    mTvMyDiary.setSelected(false);
                } else {
                    mTvOtherDiary.setSelected(false);
                    mTvMyDiary.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    boolean useEventBus() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        // Other event codes are ignored; the data of a calendar-select event is expected to be a
        // Calendar, and the cast throws otherwise.
        if (event.getCode() == Event.EVENT_CALENDAR_SELECT) {
            calendarSelected = (com.haibin.calendarview.Calendar) event.getData();
        }
    }

    @OnClick({R.id.mTvMyDiary, R.id.mTvOtherDiary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvMyDiary:
                mVPcontent.setCurrentItem(0);
                break;
            case R.id.mTvOtherDiary:
                // When only one page exists, ViewPager clamps this index to 0, though the hidden
                // tab row keeps this label out of reach then.
                mVPcontent.setCurrentItem(1);
                break;
        }
    }
}
