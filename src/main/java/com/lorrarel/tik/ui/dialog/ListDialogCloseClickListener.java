/*
 * Click listener that dismisses the dialog held by a ListDialog.Builder, reading the builder's
 * dialog field when the click arrives.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

class ListDialogCloseClickListener implements View.OnClickListener {
  final ListDialog.Builder builder;

  ListDialogCloseClickListener(ListDialog.Builder builder) {
    this.builder = builder;
  }

  @Override
  public void onClick(View view) {
    builder.dialog.dismiss();
  }
}
