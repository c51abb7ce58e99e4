package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderHideClickListener implements View.OnClickListener {
  final ActivityMediaRecorder recorder;

  MediaRecorderHideClickListener(ActivityMediaRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void onClick(View v) {
    // Hides the recording controls first, then asks the beauty panel to close.
    recorder.setControlsVisibility(View.GONE);
    recorder.tryCloseBeauty(View.GONE);
  }
}
