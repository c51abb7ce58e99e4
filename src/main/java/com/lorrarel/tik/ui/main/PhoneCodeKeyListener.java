/*
 * Moves focus back from the second code field to the first when delete is pressed on an empty
 * second field, and returns false so the key still reaches the view for normal handling.
 */
package com.lorrarel.tik.ui.main;

import android.view.KeyEvent;
import android.view.View;

class PhoneCodeKeyListener implements View.OnKeyListener {
  final PopUpdatePhoneFragment fragment;

  PhoneCodeKeyListener(PopUpdatePhoneFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    if(event.getKeyCode() == KeyEvent.KEYCODE_DEL && fragment.etCode2.getText().length() == 0) {
      fragment.etCode1.requestFocus();
    }
    return false;
  }
}
