/*
 * Opens the master find flow through goToMasterFind on each debounced click; the binding reference
 * is stored but doClick uses only the activity.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameMasterFindClickListener extends DebouncingOnClickListener {
  final VideoGameActivity_ViewBinding binding;
  final VideoGameActivity activity;

  VideoGameMasterFindClickListener(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goToMasterFind();
  }
}
