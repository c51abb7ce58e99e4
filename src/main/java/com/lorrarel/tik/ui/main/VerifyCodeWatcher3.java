/*
 * Watches a code box. On each text change it asks VerifyCodeFragment to update its continue button
 * with the fragment's countdown field, and once the box holds text it moves focus to etCode4.
 */
package com.lorrarel.tik.ui.main;

import android.text.Editable;
import android.text.TextWatcher;

class VerifyCodeWatcher3 implements TextWatcher {
  private final VerifyCodeFragment fragment;

  VerifyCodeWatcher3(VerifyCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Move on to the next box once a digit is entered.
    if (editable.length() >= 1) {
      // Clearing the box to empty leaves focus where it is.
      fragment.etCode4.requestFocus();
    }
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // Android calls onTextChanged before afterTextChanged, so the button updates before focus
    // moves.
    fragment.updateContinueButton(fragment.countdown);
  }
}
