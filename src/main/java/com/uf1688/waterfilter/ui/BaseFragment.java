/*
 * Base for fragments that keep their root view across view re-creation, reread login values from
 * shared preferences, and can listen to a shared event bus. onCreateView inflates through the
 * subclass's inflaterRootView only the first time or after setNeedReload(true); otherwise it
 * detaches the cached view from its old parent and returns it again. Subclasses that return true
 * from useEventBus get onEvent for each bus event except the close-all-activity code, and
 * onDestroyView clears that subscription. The api manager comes from a BaseActivity host in
 * onAttach, or from HttpUtil if it is still unset.
 */
package com.uf1688.waterfilter.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.waterfilter.BuildConfig;
import com.uf1688.waterfilter.RxBus;
import com.uf1688.waterfilter.bean.LoginInfo;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ApiManager;
import com.uf1688.waterfilter.http.HttpUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BaseFragment extends Fragment {
  private View v;
  /**
   * Forces one fresh inflate and goes back to false once that inflate happens.
   */
  private boolean needReload;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    LogUtil.e(getClass().getSimpleName() + "oncreateView");
    // Login values are reread on every view creation and before the inflate, so inflaterRootView
    // sees current values.
    refreshCache();
    if (v == null || needReload) {
      // HttpUtil is used only when onAttach found no BaseActivity host.
      if (apiManager == null) {
        apiManager = HttpUtil.getInstance(BuildConfig.SERVER_URL).getApiManager();
      }
      v = inflaterRootView(inflater, container, savedInstanceState);
      if (needReload) {
        needReload = false;
      }
    } else {
      // A view that still has a parent cannot be added to a new container, so the cached view is
      // first removed from its previous parent.
      ViewGroup parent = (ViewGroup) v.getParent();
      if (parent != null) {
        parent.removeView(v);
      }
    }
    // Each view creation makes a new subscription, which the matching onDestroyView clears.
    if (useEventBus()) {
      Disposable disposable = RxBus.getDefault().register(Event.class, new Consumer<Event>() {
        @Override public void accept(Event event) {
          // EVENT_CLOSE_ALL_ACTIVITY events are not forwarded to fragments
          if (event.getCode() != Event.EVENT_CLOSE_ALL_ACTIVITY)
            onEvent(event);
        }
      });
      addDispose(disposable);
    }
    return v;
  }

  /** Ends the event subscription made in onCreateView; the next onCreateView makes a new one. */
  @Override public void onDestroyView() {
    super.onDestroyView();
    if (mDisposables != null) {
      // clear disposes the subscriptions but keeps the container usable for addDispose in the next
      // onCreateView.
      mDisposables.clear();
    }
  }

  public void setNeedReload(boolean needReload) {
    this.needReload = needReload;
  }

  /**
   * Called only when there is no cached view or a reload was requested; the view it returns is
   * cached and reused.
   */
  abstract View inflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  private CompositeDisposable mDisposables;

  protected void addDispose(Disposable disposable) {
    if (mDisposables == null) {
      mDisposables = new CompositeDisposable();
    }
    mDisposables.add(disposable);
  }
  /**
   * Off by default; subclasses override it to receive onEvent calls.
   */
  boolean useEventBus() {
    return false;
  }

  public void onEvent(Event event) {

  }

  public LoginInfo loginInfo;
  public boolean isAdmin;
  public boolean isCreator;
  public boolean isAdminOrCreator;
  public String accessToken;
  public String userId;
  public String userTel;
  public ApiManager apiManager;
  public Context context;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    if (context instanceof BaseActivity) {
      apiManager = ((BaseActivity) context).apiManager;
    }
  }

  public void refreshCache() {
    String loginJson = SharedPreferenceUtil.getSharedStringData(getActivity(), "log_info");
    // When no login JSON is stored, loginInfo and the role flags keep their previous values
    // instead of being reset.
    if (loginJson != null && !"".equals(loginJson)) {
      Gson gson = new Gson();
      loginInfo = gson.fromJson(loginJson, LoginInfo.class);
      // Roles are stored as integers; only 1 counts as set.
      isAdmin = loginInfo.getStaff().getIs_admin() == 1;
      isCreator = loginInfo.getStaff().getIs_creator() == 1;
      isAdminOrCreator = isCreator || isAdmin;
    }
    // These three values are read with an empty-string default.
    accessToken = SharedPreferenceUtil.getSharedStringData(getActivity(), "token", "");
    userId = SharedPreferenceUtil.getSharedStringData(getActivity(), "user_id", "");
    userTel = SharedPreferenceUtil.getSharedStringData(getActivity(), "user_tel", "");
  }

  /**
   * Null until the first onCreateView has run.
   */
  public View getRootView() {
    return v;
  }
}
