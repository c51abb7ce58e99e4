/*
 * Calls VideoCardPayActivity.vipOnClick on a click of the bound view, with ButterKnife's
 * debouncing base ignoring a second click that comes before the first is handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCardPayVipClick extends DebouncingOnClickListener {
  final VideoCardPayActivity_ViewBinding binding;

  final VideoCardPayActivity activity;

  VideoCardPayVipClick(VideoCardPayActivity_ViewBinding binding, VideoCardPayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.vipOnClick();
  }
}
