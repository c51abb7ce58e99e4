/*
 * Forwards a click on the bound view to VideoGameActivity.layoutMasterOnClick; ButterKnife's
 * debouncing base ignores a second click that comes before the first has been handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameMasterClick extends DebouncingOnClickListener {
  final VideoGameActivity_ViewBinding binding;

  final VideoGameActivity activity;

  VideoGameMasterClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.layoutMasterOnClick();
  }
}
