/*
 * On any event, ignores the arguments and sends the activity's pendingUploadInfo, read when the
 * event fires, through sendPayloadEvent.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.callback.EventCallback;

class VideoGameGiftSendListener implements EventCallback {
  final VideoGameActivity activity;

  VideoGameGiftSendListener(VideoGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onEvent(Object... args) {
    activity.sendPayloadEvent(activity.pendingUploadInfo);
  }
}
