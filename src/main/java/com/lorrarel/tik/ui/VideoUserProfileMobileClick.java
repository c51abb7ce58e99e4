/*
 * Sends a click on the bound view to VideoUserProfileActivity.layoutMobileNumberOnClick; the
 * debouncing base drops a repeat click that arrives before the first click has run.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoUserProfileMobileClick extends DebouncingOnClickListener {
  final VideoUserProfileActivity_ViewBinding binding;

  final VideoUserProfileActivity activity;

  VideoUserProfileMobileClick(VideoUserProfileActivity_ViewBinding binding,
      VideoUserProfileActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.layoutMobileNumberOnClick();
  }
}
