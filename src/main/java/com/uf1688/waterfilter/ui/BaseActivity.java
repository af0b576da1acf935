/*
 * Gives every screen shared state: a context reference, the ApiManager for the configured server,
 * the saved login with its role flags, and the saved token, user id and phone. onCreate sets this
 * up before the framework restores the screen and optionally subscribes to the event bus;
 * onDestroy disposes that subscription. Helpers cover the permission rationale dialog and the soft
 * keyboard.
 */
package com.uf1688.waterfilter.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.waterfilter.BuildConfig;
import com.uf1688.waterfilter.RxBus;
import com.uf1688.waterfilter.bean.LoginInfo;
import com.uf1688.waterfilter.event.Event;
import com.uf1688.waterfilter.http.ApiManager;
import com.uf1688.waterfilter.http.HttpUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import permissions.dispatcher.PermissionRequest;

/**
 * 所有界面的基类，与 BaseFragment 对应：登录信息、接口和事件总线。
 * apiManager 在 super.onCreate 之前建好，恢复的 Fragment 在 onAttach 时就能拿到。
 */
public class BaseActivity extends AppCompatActivity {
    public Context context;
    public ApiManager apiManager;
    public LoginInfo loginInfo;
    public boolean isAdmin;
    public boolean isCreator;
    public boolean isAdminOrCreator;
    public String accessToken;
    public String userId;
    public String userTel;
    /**
     * Non-null only when useEventBus returned true at creation.
     */
    private Disposable eventDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        // HttpUtil replaces BuildConfig.SERVER_URL with the server.url system property when that
        // property is set.
        apiManager = HttpUtil.getInstance(BuildConfig.SERVER_URL).getApiManager();
        refreshCache();
        super.onCreate(savedInstanceState);
        // Checked once here, so changing what useEventBus returns later has no effect on an
        // existing screen.
        if (useEventBus()) {
            eventDisposable = RxBus.getDefault().register(Event.class, new Consumer<Event>() {
                @Override
                public void accept(Event event) {
                    onEvent(event);
                }
            });
        }
    }

    /**
     * 子类返回 true 时接收 onEvent
     */
    boolean useEventBus() {
        return false;
    }

    public void onEvent(Event event) {

    }

    /**
     * 重新读取保存的登录信息；没有保存时保留原来的 loginInfo 和角色
     */
    public void refreshCache() {
        String loginJson = SharedPreferenceUtil.getSharedStringData(this, "log_info");
        // An absent or empty string skips parsing; on first creation loginInfo then stays null and
        // all three role flags stay false.
        if (loginJson != null && !"".equals(loginJson)) {
            loginInfo = new Gson().fromJson(loginJson, LoginInfo.class);
            isAdmin = loginInfo.getStaff().getIs_admin() == 1;
            isCreator = loginInfo.getStaff().getIs_creator() == 1;
            // Example: is_admin 0 and is_creator 1 give isAdmin false, isCreator true and
            // isAdminOrCreator true.
            isAdminOrCreator = isCreator || isAdmin;
        }
        // These three values are read with "" as the default.
        accessToken = SharedPreferenceUtil.getSharedStringData(this, "token", "");
        userId = SharedPreferenceUtil.getSharedStringData(this, "user_id", "");
        userTel = SharedPreferenceUtil.getSharedStringData(this, "user_tel", "");
    }

    /**
     * 再次申请权限前的说明：点"好的"继续申请，点"不给"放弃
     */
    void showPermissionRationale(final PermissionRequest request, String message) {
        // The dialog is not cancelable, so it closes only through one of its two buttons: proceed
        // continues the pending permission request and cancel abandons it.
        new AlertDialog.Builder(this)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("不给", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                }).setCancelable(false)
                .setMessage(message).show();
    }

    public void closeKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so nothing is hidden.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(EditText editText) {
        // Focus comes first so that the input method attaches to this field before it is asked to
        // show.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so no further event reaches onEvent once the screen is
        // being torn down.
        if (eventDisposable != null) {
            eventDisposable.dispose();
        }
        super.onDestroy();
    }
}
