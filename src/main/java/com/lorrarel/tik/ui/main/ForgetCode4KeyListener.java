package com.lorrarel.tik.ui.main;

import android.view.KeyEvent;
import android.view.View;

class ForgetCode4KeyListener implements View.OnKeyListener {
  private final PopForgetPasswordFragment fragment;

  ForgetCode4KeyListener(PopForgetPasswordFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The action is not checked, so both key down and key up can move focus.
   */
  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    // Delete on an empty box moves focus back to the previous one.
    if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && fragment.etCode4.getText().length() == 0) {
      fragment.etCode3.requestFocus();
    }
    // Returning false lets the edit box still handle the key itself.
    return false;
  }
}
