/*
 * Calls contactUs on the other settings screen for each debounced click, so a double tap on the
 * contact entry starts that action only once.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoOtherSettingContactClickListener extends DebouncingOnClickListener {
  final VideoOtherSettingActivity_ViewBinding binding;
  final VideoOtherSettingActivity activity;

  VideoOtherSettingContactClickListener(VideoOtherSettingActivity_ViewBinding binding, VideoOtherSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.contactUs();
  }
}
