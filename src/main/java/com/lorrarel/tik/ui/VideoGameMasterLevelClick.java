/*
 * Calls VideoGameActivity.goToMasterLevel on a click of the bound view; the
 * DebouncingOnClickListener base drops a repeat click that arrives before the first has run.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameMasterLevelClick extends DebouncingOnClickListener {
  final VideoGameActivity_ViewBinding binding;

  final VideoGameActivity activity;

  VideoGameMasterLevelClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.goToMasterLevel();
  }
}
