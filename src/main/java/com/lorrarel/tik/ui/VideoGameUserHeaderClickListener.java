/*
 * Forwards each debounced click to onClickIvUserHeader on the video game screen; the binding
 * reference is stored, while only the activity is used.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameUserHeaderClickListener extends DebouncingOnClickListener {
  final VideoGameActivity_ViewBinding binding;
  final VideoGameActivity activity;

  VideoGameUserHeaderClickListener(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickIvUserHeader();
  }
}
