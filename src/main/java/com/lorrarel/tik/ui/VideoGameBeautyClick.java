/*
 * Debounced click listener that calls VideoGameActivity.onClickIbBeatutiy on every click; the
 * clicked view is not passed on.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameBeautyClick extends DebouncingOnClickListener {
  final VideoGameActivity_ViewBinding binding;

  final VideoGameActivity activity;

  VideoGameBeautyClick(VideoGameActivity_ViewBinding viewBinding, VideoGameActivity target) {
    binding = viewBinding;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClickIbBeatutiy();
  }
}
