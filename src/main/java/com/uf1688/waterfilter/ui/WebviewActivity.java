/*
 * Shows the page from the url extra in a WebView and ties page actions to the device. tel: links
 * go through the CALL_PHONE check to a direct call. A page's file chooser is saved in
 * filePathCallback, and the image picker's answer is delivered to it in onActivityResult.
 * Long-pressed images and the invite image are downloaded after a storage check. The invite bar
 * shares a link that is fetched once and then cached in shareLink. PayBridge is the only place
 * that sets RESULT_OK.
 */
package com.uf1688.waterfilter.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.uf1688.mylibrary.util.LogUtil;
import com.uf1688.mylibrary.view.TopBar;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.bean.ShareLink;
import com.uf1688.waterfilter.http.ResponseProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 应用内网页：加载 url，标题栏显示 title；tel: 链接拨打电话，网页选择文件时打开相册，长按图片保存。
 * 邀请页(isInvitePage)显示邀请栏。升级付费的页面完成支付时通过 JS 接口 android.onPaySuccess() 告知，
 * 这时才返回 RESULT_OK。
 */
@RuntimePermissions
public class WebviewActivity extends BaseActivity {
    /**
     * Lets onActivityResult tell the image picker's result apart from any other result.
     */
    private static final int REQUEST_ALBUM = 1003;

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    TopBar mTopbar;
    WebView x5WebView;
    TextView mTvShare;
    TextView mTvInvite;
    TextView mTvDownLoad;
    TextView mTvMyInvite;
    LinearLayout mLayoutInvite;

    /**
     * Holds the WebView's pending chooser request; the WebView needs one onReceiveValue per
     * request, and the result, denied and never-ask-again paths each deliver it and then clear the
     * field.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Stays null until the first successful fetch; later invite and download taps reuse it without
     * another request.
     */
    private ShareLink shareLink;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // The title may be null or empty; in that case onReceivedTitle puts the page's own title
        // in the top bar.
        String title = getIntent().getStringExtra("title");
        mTopbar.setTitle(title);
        mTopbar.setOnTopBarClickListenner(new TopBar.OnTopBarClickListenner() {
            @Override
            public void onLeftClicked() {
                onBackPressed();
            }

            @Override
            public void onRightClicked() {

            }
        });
        // The invite bar shows only when the isInvitePage extra is true; a missing extra counts as
        // false.
        mLayoutInvite.setVisibility(getIntent().getBooleanExtra("isInvitePage", false) ? View.VISIBLE : View.GONE);

        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        // Exposes PayBridge to the page's scripts as window.android, which is how the page calls
        // android.onPaySuccess().
        x5WebView.addJavascriptInterface(new PayBridge(), "android");
        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from trying to load the tel: URL, and the call
                // starts only after the CALL_PHONE check; any other URL returns false and loads in
                // this WebView.
                if (url.startsWith("tel:")) {
                    WebviewActivityPermissionsDispatcher.callWithPermissionCheck(WebviewActivity.this, Uri.parse(url));
                    return true;
                }
                return false;
            }
        });
        x5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // This compares the title extra read in onCreate, so a title passed by the caller
                // always wins over the page's.
                if (TextUtils.isEmpty(title)) {
                    mTopbar.setTitle(pageTitle);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning true tells the WebView that the app will answer through callback; a
                // second request before an answer replaces the saved one.
                filePathCallback = callback;
                WebviewActivityPermissionsDispatcher.showAlbumWithPermissionCheck(WebviewActivity.this);
                return true;
            }
        });
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // For IMAGE_TYPE, getExtra holds the image URL; for any other hit, returning false
                // leaves the long press to default handling.
                WebView.HitTestResult result = x5WebView.getHitTestResult();
                if (result == null || result.getType() != WebView.HitTestResult.IMAGE_TYPE) {
                    return false;
                }
                WebviewActivityPermissionsDispatcher.storageWithPermissionCheck(WebviewActivity.this, Uri.parse(result.getExtra()));
                return true;
            }
        });
        // The page loads last, so the first load already has JavaScript, the bridge and both
        // clients in place.
        x5WebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * 网页调用的接口；只有支付完成时网页才会调用
     */
    class PayBridge {
        @JavascriptInterface
        public void onPaySuccess() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; only with no history left does the activity
        // close, without RESULT_OK.
        if (x5WebView.canGoBack()) {
            x5WebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Handles taps by view id: invite shares the link URL as plain text through a chooser,
     * download saves the link's image through the storage path, and my-invite opens
     * MyinviteActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvInvite:
                withShareLink(new Consumer<ShareLink>() {
                    @Override
                    public void accept(ShareLink link) {
                        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, link.getUrl());
                        startActivity(Intent.createChooser(send, "邀请好友"));
                    }
                });
                break;
            case R.id.mTvDownLoad:
                withShareLink(new Consumer<ShareLink>() {
                    @Override
                    public void accept(ShareLink link) {
                        WebviewActivityPermissionsDispatcher.storageWithPermissionCheck(WebviewActivity.this, Uri.parse(link.getImg()));
                    }
                });
                break;
            case R.id.mTvMyInvite:
                startActivity(new Intent(this, MyinviteActivity.class));
                break;
        }
    }

    /**
     * 取得(第一次时从服务器获取)邀请链接
     */
    private void withShareLink(final Consumer<ShareLink> action) {
        // With a cached link, the action runs at once on this thread; Consumer.accept declares
        // Exception, so failures are only logged.
        if (shareLink != null) {
            try {
                action.accept(shareLink);
            } catch (Exception e) {
                LogUtil.e("share failed: " + e);
            }
            return;
        }
        new ResponseProcess<ShareLink>(this) {
            @Override
            public void onResult(ShareLink link) throws Exception {
                // The link is cached before the action runs, so an action that throws still leaves
                // the link for the next tap.
                shareLink = link;
                action.accept(link);
            }
        }.processResult(apiManager.getShareLink());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WebviewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void call(Uri uri) {
        // ACTION_CALL dials without the dialer's confirmation step, which is why CALL_PHONE must
        // be granted first.
        startActivity(new Intent(Intent.ACTION_CALL, uri));
    }

    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void showRationaleForCall(PermissionRequest request) {
        showPermissionRationale(request, "应用将要使用打电话权限");
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void showCallDenied() {
        Toast.makeText(this, "拒绝该权限将无法拨打电话", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void onCallNeverAskAgain() {
        showNeverAskAgain("您已经禁止了拨打电话,是否现在去开启");
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showAlbum() {
        // Only openable image content is offered; the choice returns to onActivityResult under
        // REQUEST_ALBUM.
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE), "选择图片"), REQUEST_ALBUM);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForRecord(PermissionRequest request) {
        showPermissionRationale(request, "应用将要使用相机和存储权限");
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRecordDenied() {
        Toast.makeText(this, "拒绝该权限将无法选择图片", Toast.LENGTH_SHORT).show();
        // Answering the chooser with null lets the page open it again later.
        cancelFileChooser();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onRecordNeverAskAgain() {
        // The pending chooser is answered with null before the dialog, just as on a plain denial.
        cancelFileChooser();
        showNeverAskAgain("您已经禁止了相机和存储权限,是否现在去开启");
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void storage(Uri uri) {
        // The download and the file write in map run on the io scheduler; a network error or an
        // IOException from the write both end in the failure toast.
        apiManager.getbitmap(uri.toString())
                .subscribeOn(Schedulers.io())
                .map(new io.reactivex.functions.Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws IOException {
                        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        // The millisecond timestamp in the name keeps one save from overwriting an
                        // earlier one in the app's own pictures folder.
                        File file = new File(dir, "uf1688_" + System.currentTimeMillis() + ".png");
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            // body.bytes reads the whole image into memory, and try-with-resources
                            // closes the stream even when the write fails.
                            out.write(body.bytes());
                        }
                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        Toast.makeText(WebviewActivity.this, "图片已保存到" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Toast.makeText(WebviewActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForStorage(PermissionRequest request) {
        showPermissionRationale(request, "应用将要使用存储权限保存图片");
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorageDenied() {
        Toast.makeText(this, "拒绝该权限将无法保存图片", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageNeverAskAgain() {
        showNeverAskAgain("您已经禁止了存储权限,是否现在去开启");
    }

    private void showNeverAskAgain(String message) {
        // Neither button has a listener, so either one only closes the dialog;
        // setCancelable(false) stops back from closing it.
        new AlertDialog.Builder(this)
                .setPositiveButton("好的", null)
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .setMessage(message).show();
    }

    private void cancelFileChooser() {
        // The null check makes repeated calls harmless, and clearing the field stops a second
        // answer to the same request.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && filePathCallback != null) {
            // A Uri goes back only for RESULT_OK with data; when the user backs out, resultCode is
            // RESULT_CANCELED and null is sent, which still completes the request.
            filePathCallback.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null
                    ? new Uri[] {data.getData()} : null);
            filePathCallback = null;
        }
    }
}
