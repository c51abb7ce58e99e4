/*
 * Calls VideoGameActivity.gotoMyFriend on a click of the bound view; ButterKnife's
 * DebouncingOnClickListener ignores a second click that comes before the first has run.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameFriendClick extends DebouncingOnClickListener {
  final VideoGameActivity_ViewBinding binding;

  final VideoGameActivity activity;

  VideoGameFriendClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.gotoMyFriend();
  }
}
