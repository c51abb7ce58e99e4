package com.lorrarel.tik.ui.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.NetworkUtils;

/**
 * Shows the name error while the typed name is not 4 to 15 characters or fails isValidName, the
 * same check the save tab makes, and clears it otherwise.
 */
class PopNameTextWatcher implements TextWatcher {
  final PopNameFragment fragment;

  PopNameTextWatcher(PopNameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String name = fragment.etUsername.getText().toString();
    if (TextUtils.isEmpty(name) || name.length() < 4 || name.length() > 15 || !NetworkUtils.isValidName(name)) {
      fragment.tvErrorInfo.setText(fragment.getResources().getString(R.string.pnf_username_empty_err));
    } else {
      fragment.tvErrorInfo.setText("");
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
