/*
 * Scrolls the user-name form's scroll view to its bottom on every keyboard state or height change.
 * Unlike the password form's listener, it does not restore focus afterwards.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import com.lorrarel.tik.ui.widget.KeyboardLayout;

class UserNameKeyboardListener implements KeyboardLayout.KeyboardListener {
  final UserNameFragment fragment;

  UserNameKeyboardListener(UserNameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onKeyboardStateChanged(int height, int maxKeyboardHeight) {
    fragment.scrollView.fullScroll(View.FOCUS_DOWN);
  }

  @Override
  public void onKeyboardHeightChanged(int height) {
    fragment.scrollView.fullScroll(View.FOCUS_DOWN);
  }
}
