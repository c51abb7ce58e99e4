package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.VideoPlayer;

class MediaRecorderCompletionListener implements VideoPlayer.PlayerCallback {
  final ActivityMediaRecorder recorder;

  MediaRecorderCompletionListener(ActivityMediaRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void onCompletion() {
    // Restarts only when a player exists and backgroundVideoOn is set; otherwise playback ends here.
    if (recorder.backgroundPlayer != null && recorder.backgroundVideoOn) {
      recorder.backgroundPlayer.start();
    }
  }
}
