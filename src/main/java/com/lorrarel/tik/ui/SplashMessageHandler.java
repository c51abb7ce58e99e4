/*
 * Dispatches splash-screen messages by their what value: 100 requests the device status from
 * LogicAuth, 101 calls the activity's onStartMessage, and any other value is ignored.
 */
package com.lorrarel.tik.ui;

import android.os.Handler;
import android.os.Message;

import com.lorrarel.tik.logic.LogicAuth;

class SplashMessageHandler extends Handler {
  final ActivitySplash splash;

  SplashMessageHandler(ActivitySplash splash) {
    this.splash = splash;
  }

  @Override
  public void handleMessage(Message msg) {
    int what = msg.what;
    if(what != 100) {
      if(what == 101) {
        this.splash.onStartMessage();
      }

      return;
    }
    else {
      LogicAuth.getInstance().requestDeviceStatus();
      return;
    }
  }
}
