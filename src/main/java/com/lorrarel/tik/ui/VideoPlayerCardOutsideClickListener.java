/*
 * Calls onClickCardOutSide on the video player screen for each debounced click on the area around
 * the card, ignoring which view was clicked.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerCardOutsideClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;
  final VideoPlayerActivity activity;

  VideoPlayerCardOutsideClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickCardOutSide();
  }
}
