/*
 * Marks the new-password field as the one the keyboard listener refocuses. Returning false leaves
 * the touch to the view's normal handling.
 */
package com.lorrarel.tik.ui.main;

import android.view.MotionEvent;
import android.view.View;

class SetPasswordTouchListener implements View.OnTouchListener {
  final SetPasswordFragment fragment;

  SetPasswordTouchListener(SetPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    fragment.focusedEditText = fragment.etNewPwd;
    return false;
  }
}
