/*
 * Each click that survives the Butterknife debounce in the base class is forwarded to
 * VideoUserProfileActivity.onRlVideoClick, independent of the view passed in or the stored
 * binding.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoUserProfileVideoClick extends DebouncingOnClickListener {
  final VideoUserProfileActivity_ViewBinding binding;

  final VideoUserProfileActivity activity;

  VideoUserProfileVideoClick(VideoUserProfileActivity_ViewBinding binding,
      VideoUserProfileActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onRlVideoClick();
  }
}
