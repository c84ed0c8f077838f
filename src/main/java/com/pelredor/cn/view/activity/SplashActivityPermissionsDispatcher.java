/*
 * Runs SplashActivity.getAppConfig only once both storage permissions are held, otherwise asks the
 * system for them; the activity must pass its permission-result callback to
 * onRequestPermissionsResult to finish the flow.
 */
package com.pelredor.cn.view.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  /**
   * Request code that ties the system's answer back to this request; results with any other code
   * are ignored.
   */
  private static final int REQUEST_GETAPPCONFIG = 1;

  private static final String[] PERMISSION_GETAPPCONFIG = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void getAppConfigWithCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETAPPCONFIG)) {
      target.getAppConfig();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETAPPCONFIG, REQUEST_GETAPPCONFIG);
    }
  }

  static void onRequestPermissionsResult(SplashActivity target, int requestCode,
                                         int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETAPPCONFIG:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getAppConfig();
        } else {
          // After a denial, no rationale to show is taken to mean the user chose not to be asked
          // again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETAPPCONFIG)) {
            target.onNeverAskAgain();
          } else {
            target.notGranted();
          }
        }
        break;
      default:
        break;
    }
  }
}
