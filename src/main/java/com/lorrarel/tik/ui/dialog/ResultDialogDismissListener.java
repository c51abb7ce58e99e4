/*
 * Dismiss listener set by VideoGameResultDialog.Builder; on dismissal it calls dismiss on the
 * dialog passed to it.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.DialogInterface;

class ResultDialogDismissListener implements DialogInterface.OnDismissListener {
  final VideoGameResultDialog.Builder builder;

  ResultDialogDismissListener(VideoGameResultDialog.Builder builder) {
    this.builder = builder;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    dialog.dismiss();
  }
}
