/*
 * Calls ActivityMediaRecorder.stopRecording each time the attached MediaPlayer reports that
 * playback has reached its end.
 */
package com.lorrarel.tik.ui;

import android.media.MediaPlayer;

class MediaRecorderPlaybackCompleteListener implements MediaPlayer.OnCompletionListener {
  final ActivityMediaRecorder recorder;

  MediaRecorderPlaybackCompleteListener(ActivityMediaRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    this.recorder.stopRecording();
  }
}
