/*
 * Plain, non-debounced listener that opens the diamond account page through PageRouter with
 * argument 2, whatever view was clicked.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class VideoGameClickListener implements View.OnClickListener {
  final VideoGameActivity activity;

  VideoGameClickListener(VideoGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PageRouter.openDiamondAccount(2);
  }
}
