/*
 * Dismiss listener set by VideoGameSignatureDialog.Builder; on dismissal it calls dismiss on the
 * dialog it is given.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.DialogInterface;

class SignatureDialogDismissListener implements DialogInterface.OnDismissListener {
  final VideoGameSignatureDialog.Builder builder;

  SignatureDialogDismissListener(VideoGameSignatureDialog.Builder builder) {
    this.builder = builder;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    dialog.dismiss();
  }
}
