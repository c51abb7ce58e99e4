/*
 * Forwards a click on the bound view to VideoCardPayActivity.buttonPayOnClick, while the
 * DebouncingOnClickListener base ignores a second click that comes before the first is handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCardPayButtonClick extends DebouncingOnClickListener {
  final VideoCardPayActivity_ViewBinding binding;

  final VideoCardPayActivity activity;

  VideoCardPayButtonClick(VideoCardPayActivity_ViewBinding binding, VideoCardPayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.buttonPayOnClick();
  }
}
