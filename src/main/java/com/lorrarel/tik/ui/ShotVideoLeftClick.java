package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks to ActivityShotVideo.onIvLeftClick. The binding reference is not read.
 */
class ShotVideoLeftClick extends b_2 {
  final ActivityShotVideo_ViewBinding binding;

  final ActivityShotVideo video;

  ShotVideoLeftClick(ActivityShotVideo_ViewBinding binding, ActivityShotVideo video) {
    this.binding = binding;
    this.video = video;
  }

  @Override
  public void a(View view) {
    video.onIvLeftClick();
  }
}
