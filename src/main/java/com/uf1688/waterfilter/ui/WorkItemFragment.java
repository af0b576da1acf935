/*
 * Shows one workbench tab as a two-column grid of entries taken from the fragment arguments,
 * inside a refresh layout used only for paging between tabs. The fragment's tag carries the tab
 * index: tag "0" keeps a visible coloured pull header, every other tag blanks its header text and
 * icons, and every tab blanks its footer. A pull down or pull up passes the parsed index to the
 * host through the loadPres or loadNext callback and closes the gesture at once, leaving the
 * actual tab switch to that host.
 */
package com.uf1688.waterfilter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.WorkAdapter;
import com.uf1688.waterfilter.bean.WorkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台功能TAB
 */
public class WorkItemFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private View v;
    @Bind(R.id.mRvContent)
    RecyclerView mRvContent;
    private WorkAdapter workAdapter;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Set by the host through the setters below; when null, a refresh or load-more only closes the
     * gesture.
     */
    public LoadPresFragment loadPresFragment;
    public LoadNextFragment loadNextFragment;


    /**
     * Both callbacks receive this tab's index as parsed from its fragment tag.
     */
    interface LoadPresFragment {
        public void loadPres(int idx);
    }

    interface LoadNextFragment {
        public void loadNext(int idx);
    }

    List<WorkItem.ModulesBean.EntrancesBean> entrancesBeans = new ArrayList<>();

    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_workitem, container, false);
        ButterKnife.bind(this, v);
        initView();

        return v;
    }

    private void initView() {
        configRefreshLayout();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 2);
        mRvContent.setLayoutManager(layoutManage);
        // Requires arguments holding a parcelable list under "items"; this replaces whatever
        // setItems stored earlier.
        entrancesBeans = getArguments().getParcelableArrayList("items");

        workAdapter = new WorkAdapter(getContext(), entrancesBeans);
        mRvContent.setAdapter(workAdapter);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    public void setLoadNextFragment(LoadNextFragment loadNextFragment) {
        this.loadNextFragment = loadNextFragment;
    }

    public void setLoadPresFragment(LoadPresFragment loadPresFragment) {
        this.loadPresFragment = loadPresFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void configRefreshLayout() {
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // The tag must be non-null here, since equals is called on it, and it is compared as the
        // text "0".
        if (getTag().equals("0")) {
            final ClassicsHeader header =new ClassicsHeader(getActivity());
            header.setBackgroundColor(getResources().getColor(R.color.base_color));
            header.setAccentColor(getResources().getColor(R.color.base_color));
            header.setPrimaryColor(getResources().getColor(R.color.base_color));
            refreshLayout.setRefreshHeader(header);
        } else {
            // 隐藏其他页的下拉头部文字和图标
            ClassicsHeader header = (ClassicsHeader) refreshLayout.getRefreshHeader();
            // These label fields are static, so blanking them changes the text of every
            // ClassicsHeader in the process, not only this tab's header.
            ClassicsHeader.REFRESH_HEADER_PULLING = "";
            ClassicsHeader.REFRESH_HEADER_REFRESHING = "";
            ClassicsHeader.REFRESH_HEADER_LOADING = "";
            ClassicsHeader.REFRESH_HEADER_RELEASE = "";
            ClassicsHeader.REFRESH_HEADER_FINISH = "";
            ClassicsHeader.REFRESH_HEADER_FAILED = "";
            ClassicsHeader.REFRESH_HEADER_UPDATE = "";

            // Zero text and icon sizes hide whatever the header would draw; the cast assumes the
            // layout's existing header is a ClassicsHeader.
            header.setTextSizeTime(0);
            header.setTextSizeTitle(0);
            header.setDrawableArrowSize(0);
            header.setDrawableProgressSize(0);

        }
        // As with the header, the cast assumes a ClassicsFooter, and the static footer labels are
        // blanked for every tab regardless of tag.
        ClassicsFooter footer = (ClassicsFooter) refreshLayout.getRefreshFooter();
        ClassicsFooter.REFRESH_FOOTER_PULLING = "";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "";

        footer.setTextSizeTitle(0);
        footer.setDrawableArrowSize(0);
        footer.setDrawableProgressSize(0);

    }

    /**
     * Only replaces the field: initView reassigns it from the arguments, and the adapter built
     * there is not given this list.
     */
    public void setItems(List<WorkItem.ModulesBean.EntrancesBean> items) {
        entrancesBeans = items;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        LogUtil.e("onrefresh");
        if (loadPresFragment != null) {
            // The tag must parse as an int, or Integer.valueOf throws NumberFormatException.
            loadPresFragment.loadPres(Integer.valueOf(getTag()));
        }
        // The refresh is closed right away because this tab reloads nothing itself.
        refreshlayout.finishRefresh();
    }

    /**
     * Installs a default ClassicsHeader, whose text still comes from the shared static labels.
     */
    private void showRefreshView() {
        ClassicsHeader header = new ClassicsHeader(getActivity());
        refreshLayout.setRefreshHeader(header);
    }

    /**
     * Repeats the hiding steps of the non-zero-tag branch of configRefreshLayout.
     */
    private void hideRefreshView() {
        ClassicsHeader header = (ClassicsHeader) refreshLayout.getRefreshHeader();

        ClassicsHeader.REFRESH_HEADER_PULLING = "";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "";
        ClassicsHeader.REFRESH_HEADER_LOADING = "";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "";
        ClassicsHeader.REFRESH_HEADER_FINISH = "";
        ClassicsHeader.REFRESH_HEADER_FAILED = "";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";

        header.setTextSizeTime(0);
        header.setTextSizeTitle(0);
        header.setDrawableArrowSize(0);
        header.setDrawableProgressSize(0);
    }

    /**
     * 上拉加载
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (loadNextFragment != null) {
            loadNextFragment.loadNext(Integer.valueOf(getTag()));

        }
        // Closed immediately, as in onRefresh; the host reacts through loadNext.
        refreshlayout.finishLoadMore();
    }
}
