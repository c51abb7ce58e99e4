package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks to VideoGameActivity.onClickRlFollow. The binding reference is kept but not
 * read.
 */
class VideoGameFollowClick extends b_2 {
  final VideoGameActivity_ViewBinding binding;

  final VideoGameActivity activity;

  VideoGameFollowClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onClickRlFollow();
  }
}
