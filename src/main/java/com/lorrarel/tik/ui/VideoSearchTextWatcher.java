package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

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
      activity.tvCancel.setText(2131821292);
      activity.searchMode = true;
    } else {
      activity.tvCancel.setText(2131820695);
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
