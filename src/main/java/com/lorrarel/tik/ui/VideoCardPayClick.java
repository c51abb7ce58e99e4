/*
 * Debounced by Butterknife's base class, this listener turns each accepted click into a call to
 * VideoCardPayActivity.layoutPayDialogOnClick, whichever view was tapped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCardPayClick extends DebouncingOnClickListener {
  final VideoCardPayActivity_ViewBinding binding;

  final VideoCardPayActivity activity;

  VideoCardPayClick(VideoCardPayActivity_ViewBinding binding, VideoCardPayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.layoutPayDialogOnClick();
  }
}
