/*
 * Handler that calls the recorder's hidePlayButtonIfReady after every dispatched message, posted
 * runnables included, once the normal handling has finished.
 */
package com.lorrarel.tik.ui;

import android.os.Handler;
import android.os.Message;

class MediaRecorderDispatchHandler extends Handler {
  final ActivityMediaRecorder recorder;

  MediaRecorderDispatchHandler(ActivityMediaRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void dispatchMessage(Message msg) {
    super.dispatchMessage(msg);
    this.recorder.hidePlayButtonIfReady();
  }
}
