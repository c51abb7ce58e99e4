/*
 * Ends a permission request for the splash screen on any outcome. The static
 * ActivitySplash.isRequesting flag is cleared before onRequestFinished runs, so code in that
 * method already sees it false.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.permission.PermissionHelper;

class SplashLoginCallback implements PermissionHelper.AuthCallback {
  final ActivitySplash splash;

  SplashLoginCallback(ActivitySplash splash) {
    this.splash = splash;
  }

  @Override
  public void onDeniedForever(int type) {
    ActivitySplash.isRequesting = false;
    this.splash.onRequestFinished();
  }

  @Override
  public void onDenied(int type) {
    ActivitySplash.isRequesting = false;
    this.splash.onRequestFinished();
  }

  @Override
  public void onGranted(int type) {
    ActivitySplash.isRequesting = false;
    this.splash.onRequestFinished();
  }
}
