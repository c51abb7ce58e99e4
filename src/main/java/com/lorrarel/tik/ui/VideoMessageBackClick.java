/*
 * Debounced click listener that calls VideoMessageActivity.onBack on every click, ignoring which
 * view was clicked.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMessageBackClick extends DebouncingOnClickListener {
  final VideoMessageActivity_ViewBinding binding;

  final VideoMessageActivity activity;

  VideoMessageBackClick(VideoMessageActivity_ViewBinding viewBinding, VideoMessageActivity target
  ) {
    binding = viewBinding;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onBack();
  }
}
