/*
 * Calls onClickIvLeft on the video game screen for each debounced click, so a fast double tap on
 * the left control acts only once.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameLeftClickListener extends DebouncingOnClickListener {
  final VideoGameActivity_ViewBinding binding;
  final VideoGameActivity activity;

  VideoGameLeftClickListener(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickIvLeft();
  }
}
