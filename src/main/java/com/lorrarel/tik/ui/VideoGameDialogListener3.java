package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

class VideoGameDialogListener3 implements DataCallback {
  VideoGameDialogListener3(VideoGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onData(int position, DataCallback.DataBundle args) {

  }

  private final VideoGameActivity activity;
}
