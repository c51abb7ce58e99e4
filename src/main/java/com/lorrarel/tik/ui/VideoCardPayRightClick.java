/*
 * Sends a click on the bound view to VideoCardPayActivity.btnRightOnClick; the debouncing base
 * drops a repeat click that arrives before the first click has run.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCardPayRightClick extends DebouncingOnClickListener {
  final VideoCardPayActivity_ViewBinding binding;

  final VideoCardPayActivity activity;

  VideoCardPayRightClick(VideoCardPayActivity_ViewBinding binding, VideoCardPayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.btnRightOnClick();
  }
}
