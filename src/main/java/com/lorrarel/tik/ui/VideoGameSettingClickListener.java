/*
 * Opens the game settings through ivGameSetingOnClick on each debounced click; the clicked view is
 * ignored, and repeated fast taps are dropped by the base class.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameSettingClickListener extends DebouncingOnClickListener {
  final VideoGameActivity_ViewBinding binding;
  final VideoGameActivity activity;

  VideoGameSettingClickListener(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.ivGameSetingOnClick();
  }
}
