/*
 * Touch listener that hands every touch event and its view to
 * RecordFragment.onMagicCameraViewTouch and returns that method's result, so the fragment decides
 * whether the event is consumed.
 */
package com.lorrarel.tik.ui.main;

import android.view.MotionEvent;
import android.view.View;

class MagicCameraTouchListener implements View.OnTouchListener {
  final RecordFragment_ViewBinding binding;

  final RecordFragment fragment;

  MagicCameraTouchListener(RecordFragment_ViewBinding binding, RecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return fragment.onMagicCameraViewTouch(view, motionEvent);
  }
}
