package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

/**
 * Price dialog callback from VideoGamePriceClick; onData takes no action on any result.
 */
class VideoGamePriceDialogListener implements DataCallback {
  final VideoGamePriceClick shareClick;

  VideoGamePriceDialogListener(VideoGamePriceClick shareClick) {
    this.shareClick = shareClick;
  }

  @Override
  public void onData(int type, DataCallback.DataBundle bundle) {
  }
}
