/*
 * Forwards a click on the bound view to VideoUserProfileActivity.onRlPersonalPageClick, with
 * ButterKnife's debouncing base ignoring a second click that comes before the first has been
 * handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoUserProfilePersonalPageClick extends DebouncingOnClickListener {
  final VideoUserProfileActivity_ViewBinding binding;

  final VideoUserProfileActivity activity;

  VideoUserProfilePersonalPageClick(VideoUserProfileActivity_ViewBinding binding,
      VideoUserProfileActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onRlPersonalPageClick();
  }
}
