/*
 * Shows one staff member's work log for a chosen day: the written entry, a reception count,
 * per-client rows and a to-do list, with pull-to-refresh. inflaterRootView binds the views, reads
 * the optional staff and date arguments, sets up both lists and calls getDateFromNet, which sends
 * two requests and fills the shared lists and text views from their results. A null staff means
 * the logged-in user, the only case in which the edit and add-event controls end up visible, and
 * then only for today. Calendar-select events change the day and reload, or defer the reload
 * through needReload to the next resume or visibility change; child activities returning RESULT_OK
 * trigger a reload.
 */
package com.uf1688.waterfilter.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uf1688.mylibrary.adapter.RecyclerViewAdapter;
import com.uf1688.mylibrary.util.CalendarUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.adapter.DiaryClientAdapter;
import com.uf1688.waterfilter.adapter.TodoAdapter;
import com.uf1688.waterfilter.bean.ContactBean;
import com.uf1688.waterfilter.bean.DiaryBean;
import com.uf1688.waterfilter.bean.ToDoList;
import com.uf1688.waterfilter.bean.TodoBean;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ResponseProcess;
import com.uf1688.waterfilter.widget.RoundTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyDiaryFragment extends BaseFragment {


    @Bind(R.id.mTvName)
    TextView mTvName;
    @Bind(R.id.mRtvName)
    RoundTextView mRtvName;
    @Bind(R.id.mTvDiary)
    TextView mTvDiary;
    @Bind(R.id.mTvEdit)
    TextView mTvEdit;
    @Bind(R.id.mLayoutDiary)
    ConstraintLayout mLayoutDiary;
    @Bind(R.id.mTvNum)
    TextView mTvNum;
    @Bind(R.id.mLayoutAccept)
    LinearLayout mLayoutAccept;
    @Bind(R.id.mRvClient)
    RecyclerView mRvClient;
    @Bind(R.id.mLabelEvent)
    TextView mLabelEvent;
    @Bind(R.id.mRvEvent)
    RecyclerView mRvEvent;
    @Bind(R.id.mTvCalendar)
    TextView mTvCalendar;
    @Bind(R.id.mTvAddEvent)
    TextView mTvAddEvent;
    @Bind(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    DiaryClientAdapter diaryClientAdapter;
    List<DiaryBean.DiaryClientBean> diaryClientBeans=new ArrayList<>();
    TodoAdapter todoAdapter;
    List<TodoBean> todoBeanList=new ArrayList<>();
    /**
     * Person whose log is shown, taken from the "staff" argument; null means the logged-in user,
     * and then an empty id is sent to the server.
     */
    ContactBean staff;
    /**
     * Day being shown; starts at now and is changed by the date argument or a calendar event, and
     * requests for the selected day read from it.
     */
    Calendar calendar=Calendar.getInstance();
    /**
     * True while a date change from onEvent has not been loaded and drawn because the fragment had
     * no activity at the time.
     */
    private boolean needReload;
    /**
     * Report-to contacts from the latest log response, handed to the diary editor; created as an
     * ArrayList, which the cast in onMTvEditClicked relies on.
     */
    List<ContactBean> reporttos=new ArrayList<>();

    @Override
    boolean useEventBus() {
        return true;
    }

    @Override
    View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_mydiary, container, false);
        // Fills every @Bind field from rootView; it must come before any of them is read below.
        ButterKnife.bind(this,rootView);
        if (getArguments()!=null){
            staff=getArguments().getParcelable("staff");
            // The date argument is the calendar picker's Calendar, not java.util.Calendar; only
            // its millis are copied, so without it the day stays today.
            com.haibin.calendarview.Calendar rcalendar  = (com.haibin.calendarview.Calendar)getArguments().getSerializable("calendar");
            if (rcalendar!=null){
                calendar.setTimeInMillis(rcalendar.getTimeInMillis());
            }
            // Edit and add are shown only for today and for the user's own log; a staff argument
            // carrying the user's own id passes this test but is hidden again in the staff branch
            // below.
            if (CalendarUtil.isSameDay(calendar,Calendar.getInstance())&&(staff==null||staff.getId().equals(userId))) {
                mTvEdit.setVisibility(View.VISIBLE);
                mTvAddEvent.setVisibility(View.VISIBLE);
            }else{
                mTvEdit.setVisibility(View.GONE);
                mTvAddEvent.setVisibility(View.GONE);
            }

        }

        diaryClientAdapter=new DiaryClientAdapter(getActivity(),diaryClientBeans);

        todoAdapter=new TodoAdapter(getActivity(),todoBeanList);
        // Only taps on these three child ids reach the listener: both edit ids open the event
        // editor with request 1002, and the complete button goes to completeEvent.
        todoAdapter.addClickChild(R.id.mTvEdit);
        todoAdapter.addClickChild(R.id.mIvEdit);
        todoAdapter.addClickChild(R.id.mBtnComplete);
        todoAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener<TodoBean>() {
            @Override
            public void onItemChildClicked(View view, TodoBean todoBean, int position) {
                if (view.getId()==R.id.mTvEdit||view.getId()==R.id.mIvEdit){
                    startActivityForResult(new Intent(getActivity(),AddEventActivity.class).putExtra("todobean",todoBean),1002);
                }
                if (view.getId()==R.id.mBtnComplete){
                    completeEvent(todoBean);
                }

            }
        });
        // Tells the adapter whether the list belongs to the logged-in user.
        todoAdapter.setSelf(staff==null);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        // A LayoutManager can be attached to only one RecyclerView, so each list gets its own.
        LinearLayoutManager layoutManager2=new LinearLayoutManager(getActivity());
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);

        mRvClient.setLayoutManager(layoutManager);
        mRvClient.setHasFixedSize(true);
        mRvClient.setNestedScrollingEnabled(false);

        mRvEvent.setLayoutManager(layoutManager2);
        mRvEvent.setHasFixedSize(true);
        mRvEvent.setNestedScrollingEnabled(false);

        mRvClient.setAdapter(diaryClientAdapter);
        mRvEvent.setAdapter(todoAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the selected day; the spinner stops when either response
                // arrives.
                getDateFromNet(calendar);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);

        if (staff==null){
            mRtvName.setText(loginInfo.getStaff().getReal_name());
            mTvName.setText(loginInfo.getStaff().getReal_name());
            mTvDiary.setHint("您今天还没有填写日志");

        }else{
            mRtvName.setText(staff.getReal_name());
            mTvName.setText(staff.getReal_name());
            mTvEdit.setVisibility(View.GONE);
            mTvAddEvent.setVisibility(View.GONE);
            mTvDiary.setHint("他今天还没有填写日志");
        }
        // Calendar.MONTH is zero-based, hence the +1 in the year-month-day label.
        mTvCalendar.setText(CalendarUtil.preZero(calendar.get(Calendar.YEAR))+"年"+CalendarUtil.preZero(calendar.get(Calendar.MONTH)+1)+"月"+CalendarUtil.preZero(calendar.get(Calendar.DAY_OF_MONTH))+"日");
        getDateFromNet(calendar);

        return rootView;
    }

    /**
     * Marks the to-do done on the server, then reloads today's data rather than the day held in
     * calendar.
     */
    private void completeEvent(TodoBean todoBean) {
        new ResponseProcess<String>() {
            @Override
            public void onResult(String s) throws Exception {
                getDateFromNet(Calendar.getInstance());
            }
        }.processResult(apiManager.completeEvent(todoBean.getId()));
    }

    @Override
    public void onEvent(Event event){
        // EVENT_CALENDAR_SELECT carries the date picked in the calendar
        if (event.getCode()==Event.EVENT_CALENDAR_SELECT){
            com.haibin.calendarview.Calendar scalendar = (com.haibin.calendarview.Calendar)event.getData();
            // The picker's month is one-based, so picker month 3 is stored as Calendar index 2;
            // the label below prints the picker's month directly for that reason.
            this.calendar.set(scalendar.getYear(), scalendar.getMonth() - 1, scalendar.getDay());
            needReload=true;
            // Without an activity the reload waits and needReload stays true, so onResume or
            // setUserVisibleHint performs it later.
            if (getActivity()!=null){
                getDateFromNet(calendar);
                mTvCalendar.setText(CalendarUtil.preZero(scalendar.getYear())+"年"+CalendarUtil.preZero(scalendar.getMonth())+"月"+ CalendarUtil.preZero(scalendar.getDay())+"日");
                // This check tests staff==null only, while the start-up check also compares the
                // staff id with userId.
                if (CalendarUtil.isSameDay(calendar,Calendar.getInstance())&&staff==null) {
                    mTvEdit.setVisibility(View.VISIBLE);
                    mTvAddEvent.setVisibility(View.VISIBLE);
                }else{
                    mTvEdit.setVisibility(View.GONE);
                    mTvAddEvent.setVisibility(View.GONE);
                }
                needReload=false;
            }

        }

    }
    /**
     * Sends two independent requests for the given day, one for the log and one for the to-do
     * list. Either may answer first, so each finishes a running refresh. The parameter shadows the
     * field, so a call with today loads today while the field and the label keep their own day.
     */
    private void getDateFromNet(Calendar calendar) {
        new ResponseProcess<DiaryBean>(getActivity()) {
            @Override
            public void onResult(DiaryBean diaryBean) throws Exception {
                if (mRefreshLayout.getState()== RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                diaryClientBeans.clear();
                diaryClientBeans.addAll(diaryBean.getCounts());
                diaryClientAdapter.notifyDataSetChanged();
                // Log text, reception count and report-to list are refreshed together; the count
                // becomes text by concatenation and is parsed back in onMTvEditClicked.
                mTvDiary.setText(diaryBean.getLog());
                mTvNum.setText(diaryBean.getReception_num()+"");
                reporttos.clear();
                reporttos.addAll(diaryBean.getReport_to());

            }
        }.processResult(apiManager.getDailyLog(staff==null?"":staff.getId(),CalendarUtil.caleandarToYMD(calendar)));

        new ResponseProcess<ToDoList>(getActivity()) {
            @Override
            public void onResult(ToDoList toDoList) throws Exception {
                if (mRefreshLayout.getState()== RefreshState.Refreshing){
                    mRefreshLayout.finishRefresh();
                }
                todoBeanList.clear();
                // Pending items come first, then done ones, each in the order the response gives
                // them.
                todoBeanList.addAll(toDoList.getPending());
                todoBeanList.addAll(toDoList.getDone());
                // The adapter is given the day this list was loaded for.
                todoAdapter.setCalendar(calendar);
                todoAdapter.notifyDataSetChanged();
            }
        }.processResult(apiManager.getTodoList(staff!=null?staff.getId():"",CalendarUtil.caleandarToYMD(calendar)));

    }


    @OnClick(R.id.mTvName)
    public void onMTvNameClicked() {
    }

    @OnClick(R.id.mTvEdit)
    public void onMTvEditClicked() {
        // Sends the shown log text, the reception count and the report-to contacts to the editor
        // under request 1001; parseInt needs mTvNum to hold digits, which it does once a log
        // response has been shown.
        startActivityForResult(new Intent(getActivity(),WriteDiaryActivity.class).putExtra("content",mTvDiary.getText().toString())
                .putExtra("num",Integer.parseInt(mTvNum.getText().toString())).putParcelableArrayListExtra("reportto",(ArrayList)reporttos),1001);
    }

    @OnClick(R.id.mTvAddEvent)
    public void onViewClicked() {
        startActivityForResult(new Intent(getActivity(),AddEventActivity.class),1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==1001&&resultCode==Activity.RESULT_OK){
            getDateFromNet(Calendar.getInstance());
        }
        if (requestCode==1002&&resultCode==Activity.RESULT_OK){
            getDateFromNet(Calendar.getInstance());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()&&needReload){
            getDateFromNet(calendar);
            mTvCalendar.setText(calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月"+calendar.get(Calendar.DAY_OF_MONTH)+"日");
            if (CalendarUtil.isSameDay(calendar,Calendar.getInstance())&&staff==null) {
                mTvEdit.setVisibility(View.VISIBLE);
                mTvAddEvent.setVisibility(View.VISIBLE);
            }else{
                mTvEdit.setVisibility(View.GONE);
                mTvAddEvent.setVisibility(View.GONE);
            }
            needReload=false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needReload){
            getDateFromNet(calendar);
            mTvCalendar.setText(calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月"+calendar.get(Calendar.DAY_OF_MONTH)+"日");
            if (CalendarUtil.isSameDay(calendar,Calendar.getInstance())&&staff==null) {
                mTvEdit.setVisibility(View.VISIBLE);
                mTvAddEvent.setVisibility(View.VISIBLE);
            }else{
                mTvEdit.setVisibility(View.GONE);
                mTvAddEvent.setVisibility(View.GONE);
            }
            needReload=false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed; inflaterRootView binds them
        // again if a new view is created.
        ButterKnife.unbind(this);
    }

}
