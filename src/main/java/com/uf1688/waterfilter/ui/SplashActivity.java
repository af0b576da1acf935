/*
 * Saves the OS release, brand and model to shared preferences, then asks for coarse and fine
 * location through the generated SplashActivityPermissionsDispatcher. When both are granted,
 * getLocation takes a cached GPS fix, or a network fix if there is none. It uploads that fix only
 * when a location exists and accessToken is non-empty. The granted, denied and never-ask-again
 * paths each end in toLogin, which opens LoginActivity and finishes the splash screen.
 */
package com.uf1688.waterfilter.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.http.ResponseProcess;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 启动页：保存系统版本、品牌和型号，请求定位权限，已登录时上传位置，然后进入登录页
 */
@RuntimePermissions
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // These three writes run before the permission check, so they are stored whatever the
        // permission outcome is.
        SharedPreferenceUtil.setSharedStringData(this, "version", Build.VERSION.RELEASE);
        SharedPreferenceUtil.setSharedStringData(this, "brand", Build.BRAND);
        SharedPreferenceUtil.setSharedStringData(this, "model", Build.MODEL);
        // The dispatcher calls getLocation at once if the permissions are already held; otherwise
        // it shows the rationale or requests them, and the answer comes back through
        // onRequestPermissionsResult.
        SplashActivityPermissionsDispatcher.getLocationWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the dispatcher never learns the answer, so neither getLocation
        // nor the denied handlers run and the app never leaves the splash screen.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @SuppressLint("MissingPermission")
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Both providers return only a cached fix, so either can be null; with no fix at all,
        // nothing is uploaded.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // The empty onResult discards the server reply, and toLogin runs right after without
        // waiting for the upload to finish.
        if (location != null && !TextUtils.isEmpty(accessToken)) {
            new ResponseProcess<String>() {
                @Override
                public void onResult(String s) {
                }
            }.processResult(apiManager.upLoadLocation(location.getLongitude(), location.getLatitude()));
        }
        toLogin();
    }

    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showRationaleForGetLocation(final PermissionRequest request) {
        showPermissionRationale(request, "应用需要定位权限，用于记录外勤位置");
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showGetLocationDenied() {
        Toast.makeText(this, "拒绝定位权限将无法记录位置", Toast.LENGTH_SHORT).show();
        toLogin();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onGetLocationNeverAskAgain() {
        Toast.makeText(this, "定位权限已被禁止，可在系统设置中开启", Toast.LENGTH_SHORT).show();
        toLogin();
    }

    /**
     * finish takes the splash screen off the back stack, so going back from login does not return
     * here.
     */
    private void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
