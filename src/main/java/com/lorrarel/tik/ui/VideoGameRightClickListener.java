/*
 * Calls onClickIvRight on the video game screen for each debounced click, so quick repeated taps
 * on the right control act once.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameRightClickListener extends DebouncingOnClickListener {
  final VideoGameActivity_ViewBinding binding;
  final VideoGameActivity activity;

  VideoGameRightClickListener(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickIvRight();
  }
}
