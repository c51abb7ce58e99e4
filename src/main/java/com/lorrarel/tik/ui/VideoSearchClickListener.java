/*
 * Hands each debounced click to onViewClicked on the video search screen, with the clicked view
 * ignored and rapid repeat taps dropped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSearchClickListener extends DebouncingOnClickListener {
  final VideoSearchActivity_ViewBinding binding;
  final VideoSearchActivity activity;

  VideoSearchClickListener(VideoSearchActivity_ViewBinding binding, VideoSearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
