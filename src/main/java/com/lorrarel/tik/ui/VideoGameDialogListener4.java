package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

/**
 * Price dialog callback from VideoGameShareClick; onData takes no action on any result.
 */
class VideoGameDialogListener4 implements DataCallback {
  final VideoGameShareClick shareClick;

  VideoGameDialogListener4(VideoGameShareClick shareClick) {
    this.shareClick = shareClick;
  }

  @Override
  public void onData(int type, DataCallback.DataBundle bundle) {
  }
}
