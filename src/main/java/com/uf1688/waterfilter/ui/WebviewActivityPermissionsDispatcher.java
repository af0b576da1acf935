/*
 * Guards three WebviewActivity actions with runtime permissions: call(uri) needs phone calling,
 * storage(uri) needs read and write external storage, and showAlbum needs camera plus both storage
 * permissions. Each check method runs its action at once when every listed permission is held.
 * Otherwise it offers the activity a rationale request or asks the system with its own code, 4, 6
 * or 5. The activity must pass the system's result to onRequestPermissionsResult, which dispatches
 * on that code. The two actions that take a uri park it in a static pending request so a granted
 * result can replay the action with the same uri.
 */
package com.uf1688.waterfilter.ui;

import android.net.Uri;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WebviewActivityPermissionsDispatcher {
  private static final int REQUEST_CALL = 4;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Only one pending call is kept. A second check before the result arrives replaces it, so only
   * the newest uri is dialed.
   */
  private static GrantableRequest PENDING_CALL;

  private static final int REQUEST_SHOWALBUM = 5;

  private static final String[] PERMISSION_SHOWALBUM = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_STORAGE = 6;

  private static final String[] PERMISSION_STORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_STORAGE;

  private WebviewActivityPermissionsDispatcher() {
  }

  static void callWithPermissionCheck(WebviewActivity target, Uri uri) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
      target.call(uri);
    } else {
      // The pending request is created before branching because both paths need it: the rationale
      // path hands it out, and the direct path's result handler grants it.
      PENDING_CALL = new WebviewActivityCallPermissionRequest(target, uri);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
        target.showRationaleForCall(PENDING_CALL);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
      }
    }
  }

  static void storageWithPermissionCheck(WebviewActivity target, Uri uri) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STORAGE)) {
      target.storage(uri);
    } else {
      PENDING_STORAGE = new WebviewActivityStoragePermissionRequest(target, uri);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGE)) {
        target.showRationaleForStorage(PENDING_STORAGE);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STORAGE, REQUEST_STORAGE);
      }
    }
  }

  /**
   * showAlbum takes no argument, so no pending request is stored; the result handler calls
   * showAlbum directly.
   */
  static void showAlbumWithPermissionCheck(WebviewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWALBUM)) {
      target.showAlbum();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWALBUM)) {
        // The album callbacks use Record in their names: rationale, denial and never-ask all go to
        // the Record methods.
        target.showRationaleForRecord(new WebviewActivityShowAlbumPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWALBUM, REQUEST_SHOWALBUM);
      }
    }
  }

  static void onRequestPermissionsResult(WebviewActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        // The null check covers a result arriving with no pending request, such as a second result
        // for the same code after the first cleared it.
        if (PENDING_CALL != null) {
          PENDING_CALL.grant();
        }
      } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
          target.onCallNeverAskAgain();
        } else {
          target.showCallDenied();
        }
      }
      // Cleared after either outcome, so a later grant cannot replay a stale uri.
      PENDING_CALL = null;
      break;
      case REQUEST_SHOWALBUM:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showAlbum();
      } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWALBUM)) {
          target.onRecordNeverAskAgain();
        } else {
          target.showRecordDenied();
        }
      }
      break;
      case REQUEST_STORAGE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_STORAGE != null) {
          PENDING_STORAGE.grant();
        }
      } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGE)) {
          target.onStorageNeverAskAgain();
        } else {
          target.showStorageDenied();
        }
      }
      // Reset after every storage result, matching the call branch, so each request replays at
      // most once.
      PENDING_STORAGE = null;
      break;
      default:
      break;
    }
  }

  /**
   * Carries the uri so grant can place the call once permission arrives. The weak reference lets
   * each callback return quietly if the activity is gone.
   */
  private static final class WebviewActivityCallPermissionRequest implements GrantableRequest {
    private final WeakReference<WebviewActivity> weakTarget;

    private final Uri uri;

    private WebviewActivityCallPermissionRequest(WebviewActivity target, Uri uri) {
      this.weakTarget = new WeakReference<>(target);
      this.uri = uri;
    }

    @Override
    public void proceed() {
      WebviewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
      WebviewActivity target = weakTarget.get();
      if (target == null) return;
      target.showCallDenied();
    }

    /**
     * Reached only from the result handler through PENDING_CALL. It runs call with the uri
     * captured at check time.
     */
    @Override
    public void grant() {
      WebviewActivity target = weakTarget.get();
      if (target == null) return;
      target.call(uri);
    }
  }

  private static final class WebviewActivityShowAlbumPermissionRequest implements PermissionRequest {
    private final WeakReference<WebviewActivity> weakTarget;

    private WebviewActivityShowAlbumPermissionRequest(WebviewActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      WebviewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWALBUM, REQUEST_SHOWALBUM);
    }

    @Override
    public void cancel() {
      WebviewActivity target = weakTarget.get();
      if (target == null) return;
      target.showRecordDenied();
    }
  }

  /**
   * Mirrors the call request for storage: proceed asks for the storage permissions, cancel reports
   * denial, and grant replays storage with the saved uri.
   */
  private static final class WebviewActivityStoragePermissionRequest implements GrantableRequest {
    private final WeakReference<WebviewActivity> weakTarget;

    private final Uri uri;

    private WebviewActivityStoragePermissionRequest(WebviewActivity target, Uri uri) {
      this.weakTarget = new WeakReference<>(target);
      this.uri = uri;
    }

    @Override
    public void proceed() {
      WebviewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STORAGE, REQUEST_STORAGE);
    }

    @Override
    public void cancel() {
      WebviewActivity target = weakTarget.get();
      if (target == null) return;
      target.showStorageDenied();
    }

    @Override
    public void grant() {
      WebviewActivity target = weakTarget.get();
      if (target == null) return;
      target.storage(uri);
    }
  }
}
