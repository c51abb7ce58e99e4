/*
 * Dialog callback for the video game screen: button 0 exits the game, while any other button or
 * list item choice does nothing.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DialogCallback;

class VideoGameDialogListener implements DialogCallback {
  final VideoGameActivity activity;

  VideoGameDialogListener(VideoGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonResult(int button, int hashCode) {
    if (button == 0) {
      activity.exitGame();
    }
  }

  @Override
  public void onItemResult(int item, int button, int hashCode) {
  }
}
