package com.lorrarel.tik.ui.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lorrarel.tik.util.NetworkUtils;

class UserNameTextWatcher implements TextWatcher {
  final UserNameFragment fragment;

  UserNameTextWatcher(UserNameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String strUserName = fragment.etUsername.getText().toString();
    if (TextUtils.isEmpty(strUserName)) {
      fragment.tvErrorInfo.setVisibility(View.GONE);
      fragment.termsView.setVisibility(View.VISIBLE);
    } else {
      // A valid name is 4 to 15 characters and passes isValidName. For example a 3- or
      // 16-character name shows the error and disables continue.
      if ((strUserName.length() >= 4 && strUserName.length() <= 15 && NetworkUtils.isValidName(strUserName))) {
        fragment.tvErrorInfo.setVisibility(View.GONE);
        fragment.termsView.setVisibility(View.VISIBLE);
        fragment.btnContinue.setEnabled(true);
      } else {
        fragment.termsView.setVisibility(View.GONE);
        fragment.tvErrorInfo.setVisibility(View.VISIBLE);
        fragment.tvErrorInfo.setText(fragment.getResources().getString(2131821139));
        fragment.btnContinue.setEnabled(false);
      }
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
