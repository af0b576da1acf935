/*
 * Gates SplashActivity's getLocation on coarse and fine location permissions.
 * getLocationWithPermissionCheck runs it immediately when both are held. Otherwise it either hands
 * the activity a rationale request to confirm or cancel, or asks the system directly. The activity
 * must forward its permission result to onRequestPermissionsResult, which acts only on request
 * code 3 and then runs getLocation or reports the denial.
 */
package com.uf1688.waterfilter.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  /**
   * Results carrying any other code fall to the default branch and are ignored, so this value must
   * not collide with other request codes the activity uses.
   */
  private static final int REQUEST_GETLOCATION = 3;

  private static final String[] PERMISSION_GETLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void getLocationWithPermissionCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
      target.getLocation();
    } else {
      // Here the activity shows its explanation and later calls proceed to ask the system, or
      // cancel to report denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETLOCATION)) {
        target.showRationaleForGetLocation(new SplashActivityGetLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getLocation();
      } else {
          // After a denial, a missing rationale means the user chose not to be asked again, so the
          // never-ask callback runs. Otherwise the ordinary denied callback runs.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETLOCATION)) {
          target.onGetLocationNeverAskAgain();
        } else {
          target.showGetLocationDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class SplashActivityGetLocationPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale from holding a finished activity alive; proceed
     * and cancel silently do nothing once it has been collected.
     */
    private final WeakReference<SplashActivity> weakTarget;

    private SplashActivityGetLocationPermissionRequest(SplashActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
    }

    @Override
    public void cancel() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      target.showGetLocationDenied();
    }
  }
}
