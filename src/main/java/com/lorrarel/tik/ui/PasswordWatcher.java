/*
 * Validates the ActivityGoogle password field on every edit. It shows the too-short message and
 * clears signupFlag when the text is empty or under six characters; otherwise it clears the
 * message and sets signupFlag.
 */
package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.StringUtils;

class PasswordWatcher implements TextWatcher {
  PasswordWatcher(ActivityGoogle target) {
    this.target = target;
  }

  @Override
  public void onTextChanged(CharSequence pwd, int start, int before, int count) {
    // Reads the EditText directly instead of the pwd argument. This assumes the watcher is
    // attached to etPassword.
    String password = target.etPassword.getText().toString();
    // Six is the minimum length. For example, "abcde" (5) fails and "abcdef" (6) passes.
    if (StringUtils.isEmpty(password) || password.length() < 6) {
      target.tvErrorInfo.setText(R.string.password_too_short);
      target.signupFlag = false;
    } else {
      target.tvErrorInfo.setText("");

      target.signupFlag = true;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  private final ActivityGoogle target;
}
