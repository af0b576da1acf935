/*
 * Runs the CALL_PHONE request flow for ProfileActivity. callWithPermissionCheck either places the
 * call at once or stores a pending request and asks the user, possibly after a rationale.
 * onRequestPermissionsResult later grants that pending request or routes the refusal to the denied
 * or never-ask-again handler. The pending request lives in one static slot and is cleared after
 * each handled result.
 */
package com.uf1688.waterfilter.ui;

import android.net.Uri;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ProfileActivityPermissionsDispatcher {
  /**
   * The activity forwards every permission result here; only this code is handled and others fall
   * through to default.
   */
  private static final int REQUEST_CALL = 2;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Holds at most one pending call, so a new check replaces any earlier one.
   */
  private static GrantableRequest PENDING_CALL;

  private ProfileActivityPermissionsDispatcher() {
  }

  static void callWithPermissionCheck(ProfileActivity target, Uri uri) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
      target.call(uri);
    } else {
      // Stored before asking, so the result callback can replay the call with the same Uri.
      PENDING_CALL = new ProfileActivityCallPermissionRequest(target, uri);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
        target.showRationaleForCall(PENDING_CALL);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
      }
    }
  }

  static void onRequestPermissionsResult(ProfileActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALL != null) {
          PENDING_CALL.grant();
        }
      } else {
        // A refusal with no rationale left to show is treated as the user having chosen never to
        // be asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
          target.onCallNeverAskAgain();
        } else {
          target.showCallDenied();
        }
      }
      PENDING_CALL = null;

      break;
      default:
      break;
    }
  }

  private static final class ProfileActivityCallPermissionRequest implements GrantableRequest {
    /**
     * The weak reference keeps the static slot from holding the activity. If the activity is gone,
     * each callback returns without acting.
     */
    private final WeakReference<ProfileActivity> weakTarget;

    private final Uri uri;

    private ProfileActivityCallPermissionRequest(ProfileActivity target, Uri uri) {
      this.weakTarget = new WeakReference<ProfileActivity>(target);
      this.uri = uri;
    }

    @Override
    public void proceed() {
      ProfileActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
      ProfileActivity target = weakTarget.get();
      if (target == null) return;
      target.showCallDenied();
    }

    @Override
    public void grant() {
      ProfileActivity target = weakTarget.get();
      if (target == null) return;
      target.call(uri);
    }
  }
}
