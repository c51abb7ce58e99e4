/*
 * Dismiss listener holding a VideoGamePriceDialog.Builder; when told of a dismissal, it calls
 * dismiss on the dialog it receives.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.DialogInterface;

class VideoGamePriceDialogDismissListener implements DialogInterface.OnDismissListener {
  final VideoGamePriceDialog.Builder builder;

  VideoGamePriceDialogDismissListener(VideoGamePriceDialog.Builder builder) {
    this.builder = builder;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    dialog.dismiss();
  }
}
