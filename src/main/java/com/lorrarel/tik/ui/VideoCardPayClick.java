package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks to VideoCardPayActivity.layoutPayDialogOnClick. The binding reference is kept
 * but not read.
 */
class VideoCardPayClick extends b_2 {
  final VideoCardPayActivity_ViewBinding binding;

  final VideoCardPayActivity activity;

  VideoCardPayClick(VideoCardPayActivity_ViewBinding binding, VideoCardPayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.layoutPayDialogOnClick();
  }
}
