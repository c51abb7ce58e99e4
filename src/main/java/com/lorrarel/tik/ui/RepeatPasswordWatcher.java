/*
 * Recomputes ActivityGoogle.signupFlag on every edit of the repeat-password field, reading the
 * field itself rather than the callback text. The flag is true only for non-blank input of at
 * least 2 characters, so "a" gives false and "ab" gives true.
 */
package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrarel.tik.util.StringUtils;

class RepeatPasswordWatcher implements TextWatcher {
  final ActivityGoogle activity;

  RepeatPasswordWatcher(ActivityGoogle activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    final String code = activity.etRepeatPassword.getText().toString();
    boolean enable = !StringUtils.isBlank(code) && code.length() >= 2;
    activity.signupFlag = enable;
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
