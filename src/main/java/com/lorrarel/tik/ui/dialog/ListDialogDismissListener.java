/*
 * Dismiss listener installed by ListDialog.Builder; when a dismissal is reported, it calls dismiss
 * on the dialog it received.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.DialogInterface;

class ListDialogDismissListener implements DialogInterface.OnDismissListener {
  final ListDialog.Builder builder;

  ListDialogDismissListener(ListDialog.Builder builder) {
    this.builder = builder;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    dialog.dismiss();
  }
}
