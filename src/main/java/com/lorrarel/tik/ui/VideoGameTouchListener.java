/*
 * Touch hook for SlidMenu that never intercepts: onInterceptTouch returns false for every event
 * without reading it.
 */
package com.lorrarel.tik.ui;

import android.view.MotionEvent;

import com.lorrarel.tik.ui.widget.SlidMenu;

class VideoGameTouchListener implements SlidMenu.SlidMenuTouchListener {
  final VideoGameActivity activity;

  VideoGameTouchListener(VideoGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onInterceptTouch(MotionEvent ev) {
    return false;
  }
}
