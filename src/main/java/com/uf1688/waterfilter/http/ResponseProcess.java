/*
 * Runs a request and delivers its result: processResult subscribes on the io scheduler and
 * observes on the main thread. A success code passes the data to onResult, any other code shows
 * the server message as a toast, and transport errors show a fixed toast. The optional loading
 * dialog appears on subscribe and is hidden on every terminal path.
 */
package com.uf1688.waterfilter.http;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.mylibrary.view.loadingview.LoadingDialog;
import com.uf1688.waterfilter.UF1688Application;
import com.uf1688.waterfilter.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 在 io 线程请求、主线程处理结果：成功(code 200，data 可为 null)时调用 onResult，
 * 否则提示服务器的 msg；请求失败也只提示。给了界面时请求期间显示加载框。
 * 匿名子类会调用外部界面的 finish、startActivity、setResult、getActivity、context、userId，这里不能有同名成员。
 */
public abstract class ResponseProcess<T> {
    /**
     * Context used for toasts; it falls back to the application, so toasts still work when no
     * screen is given.
     */
    private final Context toastHost;
    private LoadingDialog loadingDialog;

    public ResponseProcess() {
        this(null);
    }

    public ResponseProcess(Context host) {
        toastHost = host != null ? host : UF1688Application.getInstance();
        // A dialog is created only for an Activity that is not finishing; null and non-Activity
        // contexts get none, so hideLoading finds null and does nothing.
        if (host instanceof Activity && !((Activity) host).isFinishing()) {
            loadingDialog = new LoadingDialog(host);
        }
    }

    public abstract void onResult(T t) throws Exception;

    public void processResult(Observable<BaseResponse<T>> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<T> response) {
                        hideLoading();
                        // Codes other than SUCCESS stop here, so onResult is never called for
                        // them.
                        if (response.getCode() != BaseResponse.SUCCESS) {
                            Toast.makeText(toastHost, response.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Exceptions from onResult are logged and swallowed, so they neither reach
                        // onError nor trigger the network-failure toast.
                        try {
                            onResult(response.getData());
                        } catch (Exception e) {
                            LogUtil.e("onResult failed: " + android.util.Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        LogUtil.e("request failed: " + e);
                        Toast.makeText(toastHost, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void hideLoading() {
        // The isShowing check makes the second call harmless, since both onNext and onComplete
        // hide the dialog; dismiss can throw IllegalArgumentException if the window has already
        // been detached.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                LogUtil.e("loading dialog already gone: " + e);
            }
        }
    }
}
