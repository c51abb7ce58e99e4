/*
 * Routes every touch on VideoFragment's surface to the fragment. The fragment's return value is
 * passed straight back: true consumes the touch and keeps the rest of the gesture coming here,
 * while false leaves it to the view.
 */
package com.lorrarel.tik.ui.video;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes touches on the video surface to the fragment's onTouchEvent.
 */
class SurfaceTouchListener implements View.OnTouchListener {
  final VideoFragment_ViewBinding binding;
  final VideoFragment fragment;

  SurfaceTouchListener(VideoFragment_ViewBinding binding, VideoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.onTouchEvent(view, event);
  }
}
