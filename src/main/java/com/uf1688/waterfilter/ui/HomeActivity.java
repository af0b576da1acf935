/*
 * Shows the home screen: a ViewPager of four fragment pages with a bottom bar of ConstraintLayout
 * tabs, where the index of a tab in tabLayouts is also the page index. The selected look of each
 * tab comes from setting the selected state on its first two children, and both tab clicks and
 * page changes keep exactly one tab selected. Events from the bus mark every page for reload; a
 * close-all event finishes the screen, and an account change shows a tick dialog, posts a UI
 * refresh 1500 ms later and switches to the work tab. Back needs two presses within 1500 ms and
 * then sends the user to the launcher.
 */
package com.uf1688.waterfilter.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ycbjie.ycstatusbarlib.StatusBarUtils;
import cn.ycbjie.ycstatusbarlib.bar.YCAppBar;

import com.uf1688.mylibrary.util.CenterDialog;
import com.uf1688.mylibrary.util.DensityUtil;
import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.mylibrary.view.CircleTickView;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.RxBus;
import com.uf1688.waterfilter.adapter.BaseFragmentPagerAdapter;
import com.uf1688.waterfilter.event.Event;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeActivity extends BaseActivity {

    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.mLayoutMsg)
    ConstraintLayout mLayoutMsg;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.imageview2)
    ImageView imageview2;
    @Bind(R.id.mLayoutContact)
    ConstraintLayout mLayoutContact;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.imageview3)
    ImageView imageview3;
    @Bind(R.id.mLayoutMall)
    ConstraintLayout mLayoutMall;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.imageview4)
    ImageView imageview4;
    @Bind(R.id.mLayoutWork)
    ConstraintLayout mLayoutWork;
    @Bind(R.id.textView5)
    TextView textView5;
    @Bind(R.id.imageview5)
    ImageView imageview5;
    @Bind(R.id.mLayoutMe)
    ConstraintLayout mLayoutMe;
    @Bind(R.id.mVPcontent)
    ViewPager mVPcontent;

    MsgFragment msgFragment;
    ContactFragment contactFragment;
    MallFragment mallFragment;
    Fragment workFragment2;
    MeFragment meFragment;

    /**
     * Page order is msg 0, contact 1, work 2, me 3; onCreate, onPageSelected and onEvent all rely
     * on these indexes.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentPagerAdapter fragmentAdapter;
    /**
     * Parallel to fragmentList: entry i is the tab for page i. Each entry must have at least two
     * children, because getChildAt(0) and getChildAt(1) are used without checks.
     */
    List<ConstraintLayout> tabLayouts = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        msgFragment = new MsgFragment();
        contactFragment = new ContactFragment();
        mallFragment = new MallFragment();
        workFragment2 = new WorkFragment2();
        meFragment = new MeFragment();
        fragmentList.add(msgFragment);
        fragmentList.add(contactFragment);
        fragmentList.add(workFragment2);
        fragmentList.add(meFragment);

        tabLayouts.add(mLayoutMsg);
        tabLayouts.add(mLayoutContact);
        // The mall tab is hidden and left out of tabLayouts, so the four remaining tabs keep the
        // same indexes as the four pages.
        mLayoutMall.setVisibility(View.GONE);
        tabLayouts.add(mLayoutWork);
        tabLayouts.add(mLayoutMe);


        fragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mVPcontent.setAdapter(fragmentAdapter);

        // finalI is a per-iteration copy the anonymous listener can capture. These listeners
        // replace the ones ButterKnife attached to the same four layouts.
        for (int i = 0; i < tabLayouts.size(); i++) {
            int finalI = i;
            tabLayouts.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setCurrentItem fires onPageSelected only when the page changes, so the
                    // selection is also set directly here; that covers a tap on the tab that is
                    // already current.
                    mVPcontent.setCurrentItem(finalI);
                    tabLayouts.get(finalI).getChildAt(0).setSelected(true);
                    tabLayouts.get(finalI).getChildAt(1).setSelected(true);
                    for (int j = 0; j < tabLayouts.size(); j++) {
                        if (j != finalI) {
                            tabLayouts.get(j).getChildAt(0).setSelected(false);
                            tabLayouts.get(j).getChildAt(1).setSelected(false);
                        }
                    }
                }
            });
        }
        //预加载，防止切换页卡重复调用fragment的生命周期
        mVPcontent.setOffscreenPageLimit(5);

        mVPcontent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Example: position 2 (work) makes the status bar translucent and then switches it to
            // light mode; every other position only makes it translucent.
            @Override
            public void onPageSelected(int position) {
                if (position != 2) {
                    YCAppBar.translucentStatusBar(HomeActivity.this, true);
                } else {
                    YCAppBar.translucentStatusBar(HomeActivity.this, true);
                    StatusBarUtils.StatusBarLightMode(HomeActivity.this);
                }
                // Marks only the tab at the new position as selected, so a swipe updates the bar
                // the same way a tab tap does.
                for (int index = 0; index < tabLayouts.size(); index++) {
                    ConstraintLayout layout = tabLayouts.get(index);
                    if (position == index) {
                        layout.getChildAt(0).setSelected(true);
                        layout.getChildAt(1).setSelected(true);
                    } else {
                        layout.getChildAt(0).setSelected(false);
                        layout.getChildAt(1).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        LogUtil.e("20dp=====>" + DensityUtil.dip2px(this, 20));
        // With four pages this is 4 - 2 = 2, so the screen opens on the work page. The change
        // listener is already attached, so moving off page 0 also marks the work tab selected.
        mVPcontent.setCurrentItem(mVPcontent.getAdapter().getCount() - 2);
    }

    // 让状态栏透明，布局延伸到状态栏下
    public static void makeStatusBarTransparent(Activity activity) {
        // Before KitKat nothing is changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        // From Lollipop on, translucency is turned off and the bar is drawn by the window and
        // filled with Color.TRANSPARENT; the layout flags are ORed into the current visibility so
        // existing flags stay set. On KitKat only the translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                /*
                 * SYSTEM_UI_FLAG_LAYOUT_STABLE   维持布局的稳定
                 * SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 布局延伸到状态栏下
                 */
            int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * Reached only through the ButterKnife listeners, and since the four tab layouts had theirs
     * replaced in onCreate, only mLayoutMall and mVPcontent can still call it. No case does
     * anything, and mVPcontent has no case at all.
     */
    @OnClick({R.id.mLayoutMsg, R.id.mLayoutContact, R.id.mLayoutMall, R.id.mLayoutWork, R.id.mLayoutMe, R.id.mVPcontent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayoutMsg:

                break;
            case R.id.mLayoutContact:
                break;
            case R.id.mLayoutMall:
                break;
            case R.id.mLayoutWork:

                break;
            case R.id.mLayoutMe:
                break;
        }
    }


    @Override
    boolean useEventBus() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        // Runs for every event, whatever its code. The cast needs each page to be a BaseFragment,
        // otherwise a ClassCastException is thrown here before any code check.
        for (Fragment fragment : fragmentList) {
            ((BaseFragment) fragment).setNeedReload(true);
        }

        // EVENT_CLOSE_ALL_ACTIVITY closes this screen.
        if (event.getCode() == Event.EVENT_CLOSE_ALL_ACTIVITY) {
            finish();
        }
        // EVENT_CHANGE_ACCOUNT shows the tick dialog, posts EVENT_REFRESHUI about 1500 ms later
        // and switches to the work tab.
        if (event.getCode() == Event.EVENT_CHANGE_ACCOUNT) {
            TickDialog tickDialog = new TickDialog(this);
            tickDialog.show();
            // empty() emits no items, so onNext never runs; delay pushes the completion signal
            // back by 1500 ms, and onComplete then closes the dialog and posts the refresh.
            Observable.empty().delay(1500, TimeUnit.MILLISECONDS).subscribe(new Observer<Object>() {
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
                    tickDialog.dismiss();
                    RxBus.getDefault().post(new Event(Event.EVENT_REFRESHUI));
                }
            });
            // size - 2 is index 2, the work tab; performClick runs the listener set in onCreate,
            // which switches the page and the selection at once, without waiting for the delayed
            // refresh.
            tabLayouts.get(tabLayouts.size() - 2).performClick();

        }

    }


    /**
     * Inner class, so each instance holds a reference to the activity that created it.
     */
    class TickDialog extends CenterDialog {

        @Bind(R.id.circleView)
        CircleTickView circleView;

        public TickDialog(Context context) {
            super(context, false);
            setContentView(R.layout.dialog_tick);
            // Must come after setContentView, because bind looks circleView up in the dialog's
            // content.
            ButterKnife.bind(this);
        }

        @Override
        public void show() {
            super.show();
            // Called after super.show, so the dialog is on screen when circleView.show runs.
            circleView.show();
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 1500 ms after it and only shows the
     * toast.
     */
    long lastBackTime;


    @Override
    public void onBackPressed() {
        //实现按两次返回退出程序
        if (System.currentTimeMillis() - lastBackTime > 1500) {
            // Example: presses at t and t+1000 ms take the else branch; presses at t and t+2000 ms
            // show the toast again and restart the window from t+2000.
            Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            // Starts the launcher instead of finishing, so this activity stays alive in the
            // background.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    /**
     * Attaches the same select-page-and-tab listeners as the loop in onCreate, walking the
     * tabLayouts field.
     */
    private void refineOnclick(List<ConstraintLayout> constraintLayouts) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            int finalI = i;
            tabLayouts.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVPcontent.setCurrentItem(finalI);
                    tabLayouts.get(finalI).getChildAt(0).setSelected(true);
                    tabLayouts.get(finalI).getChildAt(1).setSelected(true);
                    for (int j = 0; j < tabLayouts.size(); j++) {
                        if (j != finalI) {
                            tabLayouts.get(j).getChildAt(0).setSelected(false);
                            tabLayouts.get(j).getChildAt(1).setSelected(false);
                        }
                    }
                }
            });
        }
    }
}
