package com.lorrarel.tik.ui.main;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Once a digit is typed in this code box, focus moves on to the next box.
 */
class Code5Watcher implements TextWatcher {
  final PopUpdatePhoneFragment fragment;

  Code5Watcher(PopUpdatePhoneFragment fragment) {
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
      fragment.etCode6.requestFocus();
    }
  }
}
