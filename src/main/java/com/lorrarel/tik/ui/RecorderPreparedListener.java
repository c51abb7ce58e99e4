/*
 * Starts the prepared MediaPlayer. Only on the first prepare, while progressTimer is null, it
 * creates a Timer that runs the recorder's ProgressTimerTask, so later prepares reuse that timer
 * instead of starting another.
 */
package com.lorrarel.tik.ui;

import android.media.MediaPlayer;

import java.util.Timer;

class RecorderPreparedListener implements MediaPlayer.OnPreparedListener {
  final ActivityMediaRecorder recorder;

  RecorderPreparedListener(ActivityMediaRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    mp.start();
    if (recorder.progressTimer == null) {
      recorder.progressTimer = new Timer();
      recorder.progressTask = recorder.new ProgressTimerTask();
      // Repeats immediately and then every tickInterval milliseconds.
      recorder.progressTimer
          .scheduleAtFixedRate(recorder.progressTask, 0, recorder.tickInterval);
    }
  }
}
