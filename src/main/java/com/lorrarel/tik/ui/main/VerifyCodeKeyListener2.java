package com.lorrarel.tik.ui.main;

import android.view.KeyEvent;
import android.view.View;

class VerifyCodeKeyListener2 implements View.OnKeyListener {
  private final VerifyCodeFragment fragment;

  VerifyCodeKeyListener2(VerifyCodeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The action is not checked, so both key down and key up can move focus.
   */
  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    // Delete on an empty box moves focus back to the previous one.
    if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && fragment.etCode2.getText().length() == 0) {
      fragment.etCode1.requestFocus();
    }
    // Returning false lets the edit box still handle the key itself.
    return false;
  }
}
