/*
 * Plain click listener, without debouncing, that collapses the recorder's filter panel and its
 * list by setting both to GONE.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderHideClickListener implements View.OnClickListener {
  final ActivityMediaRecorder recorder;

  MediaRecorderHideClickListener(ActivityMediaRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void onClick(View v) {
    // Hides the filter panel first, then the list.
    recorder.setFilterPanelVisibility(View.GONE);
    recorder.setListVisibility(View.GONE);
  }
}
