/*
 * Keeps the password form in view while the soft keyboard changes. On every keyboard state or
 * height change it scrolls the fragment's scroll view to the bottom, then puts focus back on the
 * field that was last touched.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import com.lorrarel.tik.ui.widget.KeyboardLayout;

class SetPasswordKeyboardListener implements KeyboardLayout.KeyboardListener {
  final SetPasswordFragment fragment;

  SetPasswordKeyboardListener(SetPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onKeyboardStateChanged(int height, int maxKeyboardHeight) {
    fragment.scrollView.fullScroll(View.FOCUS_DOWN);
    // fullScroll(FOCUS_DOWN) also moves focus to the bottom-most focusable view, so focus is
    // restored afterwards to keep the caret in the chosen field.
    fragment.focusedEditText.requestFocus();
  }

  @Override
  public void onKeyboardHeightChanged(int height) {
    fragment.scrollView.fullScroll(View.FOCUS_DOWN);
    fragment.focusedEditText.requestFocus();
  }
}
