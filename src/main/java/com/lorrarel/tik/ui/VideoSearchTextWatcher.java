package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.StringUtils;

class VideoSearchTextWatcher implements TextWatcher {
  final VideoSearchActivity activity;

  VideoSearchTextWatcher(VideoSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The cancel label and searchMode always change together, so both follow whether the field is
    // empty after each edit.
    if (!StringUtils.isEmpty(activity.etInput.getText().toString())) {
      activity.tvCancel.setText(R.string.search_label);
      activity.searchMode = true;
    } else {
      activity.tvCancel.setText(R.string.cancel_label);
      activity.searchMode = false;
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
}
