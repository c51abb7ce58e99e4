/*
 * On any event, ignores the parameters and toggles playback of the fragment's videoView; when that
 * view is null nothing happens.
 */
package com.lorrarel.tik.ui.video;

import com.lorrarel.tik.util.callback.EventCallback;
import com.lorrarel.tik.ui.video.view.VGGsyVideoView;

class VideoPauseCallback implements EventCallback {
  final UserProfileFragment fragment;

  VideoPauseCallback(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEvent(Object... params) {
    VGGsyVideoView videoView = fragment.videoView;
    if (videoView != null) {
      videoView.togglePlayback();
    }
  }
}
