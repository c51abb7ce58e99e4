package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.helper.PermissionHelper;

/**
 * Cancel, failure and success all clear the static isRequesting flag before notifying the splash,
 * ending the request alike.
 */
class SplashLoginCallback implements PermissionHelper.AuthCallback {
  final ActivitySplash splash;

  SplashLoginCallback(ActivitySplash splash) {
    this.splash = splash;
  }

  @Override
  public void onCancel(int type) {
    ActivitySplash.isRequesting = false;
    this.splash.onRequestFinished();
  }

  @Override
  public void onFailure(int type) {
    ActivitySplash.isRequesting = false;
    this.splash.onRequestFinished();
  }

  @Override
  public void onSuccess(int type) {
    ActivitySplash.isRequesting = false;
    this.splash.onRequestFinished();
  }
}
