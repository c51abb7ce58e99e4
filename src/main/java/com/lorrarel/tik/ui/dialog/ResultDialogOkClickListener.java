/*
 * Handles the result dialog's OK button. It dismisses the dialog, opens the diamond account page
 * through PageRouter, then reports code 0 with an empty bundle. The empty bundle tells OK apart
 * from cancel, which reports a null bundle.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

import com.lorrarel.tik.ui.PageRouter;

class ResultDialogOkClickListener implements View.OnClickListener {
  final VideoGameResultDialog.Builder builder;

  ResultDialogOkClickListener(VideoGameResultDialog.Builder builder) {
    this.builder = builder;
  }

  @Override
  public void onClick(View view) {
    builder.dialog.dismiss();

    DataCallback.DataBundle bundle = new DataCallback.DataBundle();
    PageRouter.openDiamondAccount(2);

    if (builder.callback != null) {
      builder.callback.onData(0, bundle);
    }
  }
}
