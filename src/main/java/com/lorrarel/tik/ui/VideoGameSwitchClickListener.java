/*
 * Debounced click listener that forwards each accepted click to
 * VideoGameActivity.onClickTvBottomSwitch. The binding argument is not kept.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameSwitchClickListener extends DebouncingOnClickListener {
  VideoGameSwitchClickListener(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    target.onClickTvBottomSwitch();
  }

  private final VideoGameActivity target;
}
