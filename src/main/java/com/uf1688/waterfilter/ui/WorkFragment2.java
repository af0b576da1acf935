/*
 * Builds the workbench screen: a looping banner pager above a container of collapsible sections,
 * all inside a pull-to-refresh layout. Creating the view binds the views, prepares a URL input
 * dialog and starts two network requests. One callback fills the banner pager and the other
 * rebuilds the section container. Pull-to-refresh and matching bus events run the same requests
 * again, and each workbench response first clears the container so sections are never doubled. A
 * tap on the upgrade row opens a web page at the URL taken from the last workbench response.
 */
package com.uf1688.waterfilter.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uf1688.mylibrary.util.CenterDialog;
import com.uf1688.mylibrary.util.DensityUtil;
import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.BannerAdapter;
import com.uf1688.waterfilter.adapter.WorkAdapter;
import com.uf1688.waterfilter.bean.BannerBean;
import com.uf1688.waterfilter.bean.WorkAreaBean;
import com.uf1688.waterfilter.bean.WorkItem;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.uf1688.waterfilter.widget.CollapseLayout;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import com.zanlabs.widget.infiniteviewpager.indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 在工作台页面
 */
public class WorkFragment2 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private View v;


    private FragmentManager fragmentManager;


    private List<WorkItemFragment> workItemFragments = new ArrayList<>();

    private String selectedTag = "";
    private WorkAdapter workAdapter;
    ArrayList<WorkItem.ModulesBean.EntrancesBean> entrancesBeans = new ArrayList<>();
    private HashMap<String, Integer> catePositionMap = new HashMap<>();
    private LinearSmoothScroller smoothScroller;
    private boolean clickToScroll = false;

    private boolean needReload;
    private boolean dragsScroll = false;
    private int sloganNum = 0;
    private int lastPosition;
    /**
     * Replaced wholesale by the list in each banner response, and starts empty until then.
     */
    private List<BannerBean> banners = new ArrayList<>();
    private List<ImageView> bannerImgs = new ArrayList<>();
    private BannerAdapter bannerAdapter;
    private int currentPosition = 0;

    @Bind(R.id.pager)
    InfiniteViewPager viewPager;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.mContainer)
    LinearLayout mContainer;
    public int total;
    private CenterDialog centerDialog;
    @Bind(R.id.mLayoutMore)
    LinearLayout mLayoutMore;
    /**
     * Holds the upgrade page address from the latest workbench response and is read only when the
     * upgrade row is tapped.
     */
    private String upgradeUrl;


    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_work2, container, false);
        ButterKnife.bind(this, v);

        // Builds the URL input dialog once per view; tapping its OK button with empty input only
        // shows a toast, otherwise it opens WebviewActivity with the trimmed text as the url
        // extra.
        centerDialog = new CenterDialog(getActivity(), true);
        centerDialog.setContentView(R.layout.dialog_input);
        final EditText editText = centerDialog.findViewById(R.id.mEtUrl);
        centerDialog.findViewById(R.id.mTvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(editText.getText())) {
                    Toast.makeText(getActivity(), "请输入网址", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("url", editText.getText().toString().trim()));

            }
        });

        getDataFromNet();

        bannerAdapter = new BannerAdapter(getActivity());

        // footer
        refreshLayout.setRefreshFooter(new RefreshFooter() {
            // One view for every getView call, so the view laid out is the one added.
            final TextView textView = new TextView(getActivity());

            @Override
            public boolean setNoMoreData(boolean noMoreData) {
                return false;
            }

            @NonNull
            @Override
            public View getView() {

                // The footer is a full-width text strip 40 dp high (-1 is MATCH_PARENT); it shows
                // the same end-of-list text in every loading state, since each state callback
                // below is empty.
                textView.setText("-----我是有底线的-----");
                textView.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(getActivity(), 40)));
                return textView;
            }

            @NonNull
            @Override
            public SpinnerStyle getSpinnerStyle() {
                return null;
            }

            @Override
            public void setPrimaryColors(int... colors) {

            }

            @Override
            public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

            }

            @Override
            public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

            }

            @Override
            public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

            }

            @Override
            public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

            }

            // Returning 0 asks the layout to wait no extra milliseconds before finishing the
            // load-more.
            @Override
            public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
                return 0;
            }

            @Override
            public boolean isSupportHorizontalDrag() {
                return false;
            }

            @Override
            public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });

        // The fragment handles both gestures itself: load-more only closes the footer, while
        // refresh repeats the two requests.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // SNAP_TO_START makes a scroll driven by this scroller stop with the target item aligned
        // to the top edge of the list, rather than merely brought into view.
        smoothScroller = new LinearSmoothScroller(getActivity()) {
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        mLayoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("url",upgradeUrl));
            }
        });

        return v;
    }

    /**
     * 从网络上面那数据
     */
    private void getDataFromNet() {
        new ResponseProcess<List<BannerBean>>() {
            @Override
            public void onResult(final List<BannerBean> bannerBeans) throws Exception {
                // The fresh list replaces the old one in both the field and the adapter, and the
                // adapter is set on the pager again on every response.
                banners = bannerBeans;
                bannerAdapter.setDataList(bannerBeans);
                viewPager.setAdapter(bannerAdapter);
                // Auto scroll starts with a 3000 interval, and the indicator is attached only
                // after the pager has its adapter, so it binds to a pager that already holds the
                // banner pages.
                viewPager.setAutoScrollTime(3000);
                viewPager.startAutoScroll();
                indicator.setViewPager(viewPager);
            }
        }.processResult(apiManager.getBanners());


        new ResponseProcess<WorkAreaBean>() {
            @Override
            public void onResult(WorkAreaBean workAreaBean) throws Exception {
                // On the first load nothing is refreshing, so finishRefresh is called only when
                // this response answers a pull or an auto refresh.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                }
                // Only a show_upgrade value of exactly 1 shows the upgrade row; 0 or any other
                // value hides it.
                if (workAreaBean.getShow_upgrade()==1){
                    mLayoutMore.setVisibility(View.VISIBLE);
                }else {
                    mLayoutMore.setVisibility(View.GONE);
                }
                upgradeUrl=workAreaBean.getUpgrade_url();
                // Removing every child first keeps a refresh from stacking a second copy of the
                // sections under the first.
                mContainer.removeAllViews();

                CollapseLayout collapseLayout = new CollapseLayout(getContext());
                collapseLayout.setData(workAreaBean.getSetting());
                mContainer.addView(collapseLayout);

                // An 8 dp full-width grey strip separates the settings section from the module
                // sections; for example, three modules give five children: settings, strip, then
                // the three modules in response order.
                View view = new View(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 8)));
                view.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
                mContainer.addView(view);

                for (WorkAreaBean.ModulesBean modulesBean : workAreaBean.getModules()) {
                    CollapseLayout collapseLayout1 = new CollapseLayout(getContext());
                    collapseLayout1.setData(modulesBean);
                    mContainer.addView(collapseLayout1);
                }
            }

        }.processResult(apiManager.getWorkbenchV2());
    }

    private void removeAllFragment() {
        for (Fragment fg : fragmentManager.getFragments()) {
            if (fg != null) {
                fragmentManager.beginTransaction().remove(fg).commit();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Logs each visibility change before letting the base class record it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.e("setUserVisibleHint" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why onEvent checks refreshLayout for null
        // before using it.
        ButterKnife.unbind(this);
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No more data is fetched; the 300 delay only lets the footer show briefly before
        // load-more ends.
        refreshLayout.finishLoadMore(300);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh re-runs both requests, and the workbench callback ends the refresh once
        // its response arrives.
        clickToScroll = true;
        getDataFromNet();

    }

    @Override
    boolean useEventBus() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        // Only the UI-refresh and charge-success codes act. They flag a reload and call
        // refreshCache. If the view still exists, they also trigger an animated refresh that leads
        // to onRefresh and so reloads both requests.
        if (event.getCode() == Event.EVENT_REFRESHUI || event.getCode() == Event.EVENT_CHARGESUCCESS) {
            needReload = true;
            refreshCache();
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
                lastPosition = 0;
            }
        }
    }


    /**
     * This interpolator gives the SpringScaleInterpolator
     * a rebounding/springing behavior.
     */
    public class SpringScaleInterpolator implements Interpolator {

        /**
         * Period of the spring oscillation in input units; getInterpolation divides by it, so it
         * must not be zero.
         */
        private float mFactor;

        /**
         * Instantiate a new SpringScaleInterpolator.
         *
         * @param factor -Bounciness
         */
        public SpringScaleInterpolator(float factor) {
            mFactor = factor;
        }

        @Override
        public float getInterpolation(float input) {
            // Gives a damped sine around 1. At input 0 the sine term is sin(-π/2) = -1, so the
            // result is 0. By input 1 the 2^-10 factor has shrunk the swing below about 0.001, so
            // the result ends near 1. A smaller factor gives a shorter period and more bounces.
            return (float) (1 + Math.pow(2, -10 * input) * Math.sin((input - mFactor / 4) * (2 * Math.PI) / mFactor));
        }

    }
}
