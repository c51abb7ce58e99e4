/*
 * Keeps the login button's enabled state in step with the length of the code field after every
 * edit; the before and after callbacks do nothing.
 */
package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

class EmailCodeTextWatcher implements TextWatcher {
  final ActivityEmailCode activity;

  EmailCodeTextWatcher(ActivityEmailCode activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The button is enabled only at exactly four characters, so three or five characters leave it
    // disabled.
    activity.btnLogin.setEnabled(activity.editCode.getText().length() == 4);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
}
