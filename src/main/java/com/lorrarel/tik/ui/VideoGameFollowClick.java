/*
 * After Butterknife's base class has filtered rapid repeat clicks, each remaining click calls
 * VideoGameActivity.onClickRlFollow, ignoring the clicked view and the binding.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameFollowClick extends DebouncingOnClickListener {
  final VideoGameActivity_ViewBinding binding;

  final VideoGameActivity activity;

  VideoGameFollowClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickRlFollow();
  }
}
