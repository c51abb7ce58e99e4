/*
 * Butterknife's base class filters rapid repeat clicks, and each accepted click calls
 * ActivityShotVideo.onIvRightClick, regardless of the clicked view or the stored binding.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShotVideoRightClick extends DebouncingOnClickListener {
  final ActivityShotVideo_ViewBinding binding;

  final ActivityShotVideo video;

  ShotVideoRightClick(ActivityShotVideo_ViewBinding binding, ActivityShotVideo video) {
    this.binding = binding;
    this.video = video;
  }

  @Override
  public void doClick(View view) {
    video.onIvRightClick();
  }
}
