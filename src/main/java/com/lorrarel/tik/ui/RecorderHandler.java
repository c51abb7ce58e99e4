/*
 * Handler that calls the recorder activity's countdownTick for every message it handles, whatever
 * the message's what code or payload.
 */
package com.lorrarel.tik.ui;

import android.os.Handler;
import android.os.Message;

class RecorderHandler extends Handler {
  RecorderHandler(ActivityMediaRecorder activity) {
    this.target = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    target.countdownTick();
  }

  private final ActivityMediaRecorder target;
}
