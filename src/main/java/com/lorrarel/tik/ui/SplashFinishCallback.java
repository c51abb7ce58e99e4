package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.helper.PermissionHelper;

/**
 * Launch goes ahead whatever the permission outcome; prepareLaunch always runs before startLaunch.
 */
class SplashFinishCallback implements PermissionHelper.AuthCallback {
  final ActivitySplash splash;

  SplashFinishCallback(ActivitySplash splash) {
    this.splash = splash;
  }

  @Override
  public void onCancel(int type) {
    this.splash.prepareLaunch();
    this.splash.startLaunch();
  }

  @Override
  public void onFailure(int type) {
    this.splash.prepareLaunch();
    this.splash.startLaunch();
  }

  @Override
  public void onSuccess(int type) {
    this.splash.prepareLaunch();
    this.splash.startLaunch();
  }
}
