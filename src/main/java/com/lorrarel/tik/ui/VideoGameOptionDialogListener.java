/*
 * Data callback that keeps its VideoGameActivity, but whose onData takes no action for any
 * position or bundle.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

class VideoGameOptionDialogListener implements DataCallback {
  VideoGameOptionDialogListener(VideoGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onData(int position, DataCallback.DataBundle args) {

  }

  private final VideoGameActivity activity;
}
