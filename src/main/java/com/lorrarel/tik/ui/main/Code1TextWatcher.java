package com.lorrarel.tik.ui.main;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Once a digit is typed in this code box, focus moves on to the next box.
 */
class Code1TextWatcher implements TextWatcher {
  final PopForgetPasswordFragment fragment;

  Code1TextWatcher(PopForgetPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (editable.length() >= 1) {
      fragment.etCode2.requestFocus();
    }
  }
}
