/*
 * Continues the splash launch whatever the permission outcome: granted, denied and permanently
 * denied each call prepareLaunch and then startLaunch, in that order.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.permission.PermissionHelper;

class SplashFinishCallback implements PermissionHelper.AuthCallback {
  final ActivitySplash splash;

  SplashFinishCallback(ActivitySplash splash) {
    this.splash = splash;
  }

  @Override
  public void onDeniedForever(int type) {
    this.splash.prepareLaunch();
    this.splash.startLaunch();
  }

  @Override
  public void onDenied(int type) {
    this.splash.prepareLaunch();
    this.splash.startLaunch();
  }

  @Override
  public void onGranted(int type) {
    this.splash.prepareLaunch();
    this.splash.startLaunch();
  }
}
