package com.lorrarel.tik.ui.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import com.lorrarel.tik.R;

/**
 * Checks the new password on every edit with the same rule as the save button: at least 8
 * characters, so "1234567" shows the error and "12345678" clears it.
 */
class NewPasswordWatcher implements TextWatcher {
  final PopUpdatePasswordFragment fragment;

  NewPasswordWatcher(PopUpdatePasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String pwd = fragment.etNewPwd.getText().toString();
    if (TextUtils.isEmpty(pwd) || pwd.length() < 8) {
      fragment.tvErrorInfo.setText(fragment.getResources().getString(R.string.password_invalid));
    } else {
      fragment.tvErrorInfo.setText("");
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
