/*
 * Debounced listener that calls VideoCardPayActivity.onBack on a click; ButterKnife's base drops a
 * repeat click that arrives before the first has been handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCardPayBackClick extends DebouncingOnClickListener {
  final VideoCardPayActivity_ViewBinding binding;

  final VideoCardPayActivity activity;

  VideoCardPayBackClick(VideoCardPayActivity_ViewBinding binding, VideoCardPayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onBack();
  }
}
