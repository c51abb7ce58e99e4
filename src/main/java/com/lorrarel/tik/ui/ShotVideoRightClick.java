package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks to ActivityShotVideo.onIvRightClick. The binding reference is kept but not read.
 */
class ShotVideoRightClick extends b_2 {
  final ActivityShotVideo_ViewBinding binding;

  final ActivityShotVideo video;

  ShotVideoRightClick(ActivityShotVideo_ViewBinding binding, ActivityShotVideo video) {
    this.binding = binding;
    this.video = video;
  }

  @Override
  public void a(View view) {
    video.onIvRightClick();
  }
}
