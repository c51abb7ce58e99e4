/*
 * Buffering listener for the base video player with an empty callback, so buffering percentage
 * updates have no effect.
 */
package com.lorrarel.tik.ui;

import android.media.MediaPlayer;

class VideoPlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
  final ActivityVideoPlayerBase base;

  VideoPlayerBufferingListener(ActivityVideoPlayerBase base) {
    this.base = base;
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {

  }
}
