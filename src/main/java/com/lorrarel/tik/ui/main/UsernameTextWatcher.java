/*
 * Holds two text watchers that validate a username as it is typed and switch a continue button on
 * or off. UsernameTextWatcher serves NickNameFragment and checks only the length.
 * UserNameTextWatcher serves UserNameFragment: it also requires NetworkUtils.isValidName and shows
 * either a terms view or an error. Both reread the fragment's etUsername instead of using the text
 * parameter, and both do their work in onTextChanged alone.
 */
package com.lorrarel.tik.ui.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.NetworkUtils;

class UsernameTextWatcher implements TextWatcher {
  final NickNameFragment fragment;

  UsernameTextWatcher(NickNameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // The field's current text is read directly, so the result is the same whatever the start,
    // before and count arguments are.
    String username = fragment.etUsername.getText().toString();
    // Valid lengths run from 4 to 15 inclusive: "abc" (3) shows the error and disables continue,
    // while "abcd" (4) clears the error and enables it.
    if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 15) {
      fragment.tvErrorInfo.setText(fragment.getResources().getString(R.string.username_invalid));
      fragment.btnContinue.setEnabled(false);
    } else {
      fragment.btnContinue.setEnabled(true);
      fragment.tvErrorInfo.setText("");
    }
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }
}

/**
 * Watcher for UserNameFragment that additionally toggles termsView against tvErrorInfo, so only
 * one of the two is visible at a time.
 */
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
    // An empty field hides the error and shows the terms, but continue still stays disabled.
    if (TextUtils.isEmpty(strUserName)) {
      fragment.tvErrorInfo.setVisibility(View.GONE);
      fragment.termsView.setVisibility(View.VISIBLE);
      fragment.btnContinue.setEnabled(false);
    } else {
      // A name passes only if its length is between 4 and 15 and NetworkUtils.isValidName accepts
      // it. A 10-character name that isValidName rejects still fails.
      if ((strUserName.length() >= 4 && strUserName.length() <= 15 && NetworkUtils.isValidName(strUserName))) {
        fragment.tvErrorInfo.setVisibility(View.GONE);
        fragment.termsView.setVisibility(View.VISIBLE);
        fragment.btnContinue.setEnabled(true);
      } else {
        // On failure the terms view is hidden and the error is shown with the invalid-username
        // text.
        fragment.termsView.setVisibility(View.GONE);
        fragment.tvErrorInfo.setVisibility(View.VISIBLE);
        fragment.tvErrorInfo.setText(fragment.getResources().getString(R.string.username_invalid));
        fragment.btnContinue.setEnabled(false);
      }
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
