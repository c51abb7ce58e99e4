/*
 * Moves focus back to the second code field when delete is pressed on an empty third field, so
 * that deleting continues into the earlier field.
 */
package com.lorrarel.tik.ui.main;

import android.view.KeyEvent;
import android.view.View;

class PopUpdatePhoneKeyListener implements View.OnKeyListener {
  final PopUpdatePhoneFragment fragment;

  PopUpdatePhoneKeyListener(PopUpdatePhoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if(event.getKeyCode() == KeyEvent.KEYCODE_DEL && fragment.etCode3.getText().length() == 0) {
      fragment.etCode2.requestFocus();
    }

    // Returning false leaves the key unconsumed, so the field's normal handling still runs after
    // any focus change.
    return false;
  }
}
