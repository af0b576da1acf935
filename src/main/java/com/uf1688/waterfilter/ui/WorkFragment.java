/*
 * Builds a screen with a column of category labels beside a two-column grid of entrances, and
 * keeps the two in step in both directions. getDataFromNet fills entrancesBeans with one header
 * item per module, followed by that module's entrances, and records each header's index in
 * catePositionMap. It also adds one label per module, tagged with the module title. Clicking a
 * label runs onClick, which highlights the label and, when clickToScroll is set, scrolls the grid
 * to that header. Scrolling the grid by hand instead clicks the label of the first visible item's
 * category. Pull-to-refresh and two event codes rebuild everything through the same load.
 */
package com.uf1688.waterfilter.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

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
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.mylibrary.util.CenterDialog;
import com.uf1688.mylibrary.util.DensityUtil;
import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.WorkAdapter;
import com.uf1688.waterfilter.bean.SloganNum;
import com.uf1688.waterfilter.bean.WorkItem;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.uf1688.waterfilter.widget.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkFragment extends BaseFragment implements WorkItemFragment.LoadNextFragment, WorkItemFragment.LoadPresFragment, View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Upper bound for loadNext: a tag of total - 1 is treated as the last index.
     */
    public int total;
    @Bind(R.id.mLayoutLabel)
    LinearLayout mLayoutLabel;
    @Bind(R.id.mContainer)
    FrameLayout mContainer;
    private View v;
    @Bind(R.id.mRvList)
    RecyclerView mRvList;
    private WorkAdapter workAdapter;
    private FragmentManager fragmentManager;
    private List<WorkItemFragment> workItemFragments = new ArrayList<>();
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Title of the highlighted label. Empty means none is highlighted, so the first click after a
     * reset is never ignored as a repeat.
     */
    private String selectedTag = "";
    /**
     * Backing list shared by reference with workAdapter, so any clear or fill must be followed by
     * notifyDataSetChanged.
     */
    ArrayList<WorkItem.ModulesBean.EntrancesBean> entrancesBeans = new ArrayList<>();
    /**
     * Maps a module title to the index of its header item. With module A holding 3 entrances
     * followed by module B, A maps to 0 and B maps to 4.
     */
    private HashMap<String, Integer> catePositionMap = new HashMap<>();
    /**
     * True while a scroll comes from a label touch or a refresh. In that state onClick scrolls the
     * grid, and onScrolled skips label syncing, so the two do not keep triggering each other.
     */
    private boolean clickToScroll = false;
    private boolean dragsScroll = false;
    @Bind(R.id.mTvSologan)
    TextView mTvSologan;
    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_work, container, false);
        ButterKnife.bind(this, v);
        // The dialog takes a typed address. OK with empty text shows a toast; otherwise it opens
        // WebviewActivity with the trimmed text as "url".
        centerDialog = new CenterDialog(getActivity(),true);
        centerDialog.setContentView(R.layout.dialog_input);
        final EditText editText= centerDialog.findViewById(R.id.mEtUrl);
        centerDialog.findViewById(R.id.mTvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText())) {
                    Toast.makeText(getActivity(), "请输入网址", Toast.LENGTH_SHORT).show();

                } else {
                    startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("url", editText.getText().toString().trim()));

                }
            }
        });
        fragmentManager = getChildFragmentManager();
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 2);
        //计算padding
        int paddingleft = (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 270 + 10 + 10)) / 3;
        // Splits the width left over after 290dp into thirds. For example, at 1080px wide and
        // density 3: (1080 - 870) / 3 = 70px of left padding.
        mRvList.setPadding(paddingleft, 0, 0, 0);
        mRvList.setLayoutManager(layoutManage);

        workAdapter = new WorkAdapter(getContext(), entrancesBeans);
        mRvList.setAdapter(workAdapter);
        // A touch on the grid hands control to the user. Later onScrolled calls then drive label
        // selection, and those label clicks do not scroll the grid back.
        mRvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clickToScroll = false;
                dragsScroll = true;
                return false;
            }
        });
        // Shows sloganNum, still 0 here, until the slogan request rewrites the text.
        mTvSologan.setText(Html.fromHtml("我们让<font color=\"#146ED2\"> "+sloganNum+" </font>人喝上好水"));
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerDialog.show();
            }
        });
        // The footer only supplies a fixed text view; every other callback does nothing, so no
        // loading animation runs.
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

            @Override
            public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
                return 0;
            }

            @Override
            public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

            }

            @Override
            public boolean isSupportHorizontalDrag() {
                return false;
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (clickToScroll) {
                    super.onScrolled(recyclerView, dx, dy);
                    return;
                }


                // A category change is detected by comparing against lastPosition, the first
                // visible item when the labels were last synced.
                int position = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (lastPosition != position && !workAdapter.getList().get(position).getCate().equals(workAdapter.getList().get(lastPosition).getCate()))

                {
                    // The label is found by its title tag. performClick then reaches onClick with
                    // clickToScroll false, so the label is highlighted without starting another
                    // scroll.
                    TextView textview = mLayoutLabel.findViewWithTag(workAdapter.getList().get(position).getCate());
                    textview.performClick();
                    lastPosition = position;
                    super.onScrolled(recyclerView, dx, dy);
                } else {
                    super.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        // Snaps the target to the start, so a category's header lands at the top of the grid.
        smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        workAdapter.setOnItemClikListner(new RecyclerViewAdapter.OnItemClikListner<WorkItem.ModulesBean.EntrancesBean>() {
            @Override
            public void onItemClicked(WorkItem.ModulesBean.EntrancesBean entrancesBean, int position) {
                // Header items are built without a url and act only as section titles, so clicks
                // on them are ignored.
                if (entrancesBean.isHead()) {
                    return;
                }
                startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("url", entrancesBean.getUrl()));
            }
        });

        getDataFromNet();
        return v;
    }

    /**
     * Removes every non-null child fragment, each in its own committed transaction.
     */
    private void removeAllFragment() {
        List<Fragment> list = fragmentManager.getFragments();
        for (Fragment fragment : list) {
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.e("setUserVisibleHint" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

    }

    private void getDataFromNet() {
        // Empties the labels and the grid before the request, so a reload starts from nothing.
        // catePositionMap is not cleared; entries for returning titles are overwritten when the
        // reply arrives.
        mLayoutLabel.removeAllViews();
        entrancesBeans.clear();
        workAdapter.notifyDataSetChanged();
        new ResponseProcess<WorkItem>(getActivity()) {


            @Override
            public void onResult(WorkItem workItem) throws Exception {
                // On a refresh reply, selectedTag is reset so the first label's click below is not
                // ignored as a repeat. Setting clickToScroll makes that click scroll the grid back
                // to the top.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    clickToScroll = true;
                    refreshLayout.finishRefresh();
                    selectedTag = "";
                }
                for (WorkItem.ModulesBean modulesBean : workItem.getModules()
                        ) {
                    // Each label starts 60dp to the left and carries its module title as its tag.
                    // That tag is the key used by onClick, onScrolled and catePositionMap.
                    RoundTextView tv = (RoundTextView) LayoutInflater.from(getActivity()).inflate(R.layout.work_lefttv, null, true);
                    tv.setTextExactly("          " + modulesBean.getTitle());

                    tv.setBackgroundColor(Color.parseColor("#eaf4ff"));
                    tv.setTag(modulesBean.getTitle());
                    mLayoutLabel.addView(tv);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 120), DensityUtil.dip2px(getActivity(), 60));
                    layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getActivity(), 17));
                    tv.setLayoutParams(layoutParams);
                    tv.setX(DensityUtil.dip2px(getActivity(), -60));
                    tv.setOnClickListener(WorkFragment.this);
                    // Touching a label marks the click that follows as user-driven, so onClick
                    // scrolls the grid to that category.
                    tv.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            clickToScroll = true;
                            dragsScroll = false;
                            return false;
                        }
                    });
                    // Recorded before the header is added, so the value is the header's own index
                    // in entrancesBeans.
                    catePositionMap.put(modulesBean.getTitle(), entrancesBeans.size());
                    WorkItem.ModulesBean.EntrancesBean entrancesBean = new WorkItem().new ModulesBean().new EntrancesBean();
                    entrancesBean.setHead(true);
                    entrancesBean.setCate(modulesBean.getTitle());
                    entrancesBeans.add(entrancesBean);
                    // Each entrance is stamped with its module title, so onScrolled can compare
                    // the categories of grid positions.
                    for (WorkItem.ModulesBean.EntrancesBean entrance : modulesBean.getEntrances()) {
                        entrance.setCate(modulesBean.getTitle());
                    }
                    entrancesBeans.addAll(modulesBean.getEntrances());


                }

                // Selects the first category once labels exist. An empty module list leaves
                // nothing selected and an empty grid.
                if (mLayoutLabel.getChildCount() > 0) {
                    mLayoutLabel.getChildAt(0).performClick();
                }
                workAdapter.notifyDataSetChanged();


            }


        }.processResult(apiManager.getWorkbench());

        // A second, independent request; its reply only rewrites the slogan count.
        new ResponseProcess<SloganNum>(getActivity()) {


            @Override
            public void onResult(SloganNum sloganNum) throws Exception {

                mTvSologan.setText(Html.fromHtml("我们让<font color=\"#146ED2\"> "+sloganNum.getCompany_slogan_num()+" </font>人喝上好水"));
            }
        }.processResult(apiManager.getSloganNum());


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why onEvent checks refreshLayout for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void loadNext(int tag) {
        // Moves forward by clicking the view tagged tag + 1; nothing happens at the last index,
        // total - 1.
        if (tag == total - 1) {
            return;
        }
        TextView tv = v.findViewWithTag(tag + 1);
        tv.performClick();
    }

    @Override
    public void loadPres(int tag) {
        // Mirror of loadNext: moves back by clicking the view tagged tag - 1, stopping at index 0.
        if (tag == 0) {
            return;
        }
        TextView tv = v.findViewWithTag(tag - 1);
        tv.performClick();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View view) {
        // Clicking the label that is already selected does nothing. This also stops repeated
        // performClick calls from onScrolled from re-animating it.
        if (view.getTag().equals(selectedTag)) {
            return;
        }
        String tag = (String) view.getTag();

        ((RoundTextView) view).setTextColor(Color.parseColor("#ffffff"));
        ((RoundTextView) view).setBackgroundColor(getResources().getColor(R.color.base_color));
        // Restores the previous label's colours. When selectedTag is empty or no longer matches a
        // label, the lookup finds nothing and this is skipped.
        if (mLayoutLabel.findViewWithTag(selectedTag) != null) {
            RoundTextView tvLast = mLayoutLabel.findViewWithTag(selectedTag);
            tvLast.setTextColor(getResources().getColor(R.color.base_color));
            tvLast.setBackgroundColor(Color.parseColor("#eaf4ff"));

        }

        doSelectedAnim(view);

        if (mLayoutLabel.findViewWithTag(selectedTag) != null)
            doUnselectedAnim(v.findViewWithTag(selectedTag));


        // Only clicks from a label touch or a refresh move the grid. Syncs from onScrolled leave
        // the grid where the user put it.
        if (clickToScroll) {
            smoothScroller.setTargetPosition(catePositionMap.get(tag));
            mRvList.getLayoutManager().startSmoothScroll(smoothScroller);

        }
        // Updated last, so the lookups above still find the previous label.
        selectedTag = tag;
    }

    private void doSelectedAnim(View view) {

        // Slides the label from -60dp to -30dp, revealing 30dp more of it, with a spring overshoot
        // over 200ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dip2px(getActivity(), -60), DensityUtil.dip2px(getActivity(), -30));
        animatorX.setInterpolator(new SpringScaleInterpolator(0.8f));
        animatorX.setDuration(200);

        animatorX.start();
    }

    /**
     * 模仿spring动画
     */
    public class SpringScaleInterpolator implements Interpolator {
        /**
         * Period of the oscillation in input units; a smaller factor gives more swings before
         * settling.
         */
        private float factor;

        public SpringScaleInterpolator(float factor) {
            this.factor = factor;
        }

        @Override
        public float getInterpolation(float input) {
            // Computes 2^(-10t) * sin((t - factor/4) * 2π / factor) + 1. With factor 0.8, t = 0
            // gives sin(-π/2) + 1 = 0, and t = 1 gives 1 + 2^-10 * sin(2π) = 1. In between, the
            // damped sine makes the value overshoot and settle.
            return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor)
                    + 1);
        }
    }

    private void doUnselectedAnim(View view) {
        // Reverse of doSelectedAnim: slides a deselected label from -30dp back to -60dp.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dip2px(getActivity(), -30), DensityUtil.dip2px(getActivity(), -60));

        animatorX.setInterpolator(new SpringScaleInterpolator(0.8f));
        animatorX.setDuration(200);
        animatorX.start();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Fetches no further data; it only dismisses the footer after 300ms.
        refreshLayout.finishLoadMore(200 + 100);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // As with a label touch, the reload's first-label click should scroll the grid.
        // lastPosition restarts at the top item.
        clickToScroll = true;
        lastPosition = 0;
        getDataFromNet();

    }

    /**
     * Grid position of the category last synced by onScrolled; reset to 0 on refresh and on reload
     * events.
     */
    private int lastPosition;
    private LinearSmoothScroller smoothScroller;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Override
    boolean useEventBus() {
        return true;
    }

    private boolean needReload;
    private CenterDialog centerDialog;
    @Override
    public void onEvent(Event event) {

        // Both event codes trigger the same response. It refreshes the cache and, if the view is
        // still bound, starts an automatic pull-to-refresh. That refresh reaches onRefresh and
        // reloads the data.
        if (event.getCode() == Event.EVENT_REFRESHUI||event.getCode()==Event.EVENT_CHARGESUCCESS) {
            needReload = true;
            refreshCache();
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
                lastPosition=0;
            }
        }
    }

    /**
     * Read only for the initial slogan text in inflaterRootView, so that first text always shows
     * 0.
     */
    private int sloganNum=0;
}
