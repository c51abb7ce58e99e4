package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrarel.tik.util.StringUtil;

class VideoSearchTextWatcher implements TextWatcher {
  final VideoSearchActivity activity;

  VideoSearchTextWatcher(VideoSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The cancel label and hasInput always change together, so both follow whether the field is
    // empty after each edit.
    if (!StringUtil.isEmpty(activity.etInput.getText().toString())) {
      activity.tvCancel.setText(2131821292);
      activity.hasInput = true;
    } else {
      activity.tvCancel.setText(2131820695);
      activity.hasInput = false;
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
}
