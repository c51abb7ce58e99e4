/*
 * Forwards a click on the bound view to VideoGameActivity.ibCloseReceiveJudgeOnClick; the
 * debouncing base drops a repeat click that arrives before the first has been handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameCloseJudgeClick extends DebouncingOnClickListener {
  final VideoGameActivity_ViewBinding binding;

  final VideoGameActivity activity;

  VideoGameCloseJudgeClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.ibCloseReceiveJudgeOnClick();
  }
}
