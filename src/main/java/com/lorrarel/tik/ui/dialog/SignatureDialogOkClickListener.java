/*
 * On OK, dismisses the signature dialog and passes the EditText's current text to the callback
 * under the key "input" with code 0. The dialog closes even when no callback is set.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

class SignatureDialogOkClickListener implements View.OnClickListener {
  final VideoGameSignatureDialog.Builder builder;

  SignatureDialogOkClickListener(VideoGameSignatureDialog.Builder builder) {
    this.builder = builder;
  }

  @Override
  public void onClick(View view) {
    builder.dialog.dismiss();

    DataCallback.DataBundle bundle = new DataCallback.DataBundle();
    bundle.put("input", builder.et.getText().toString());

    if (builder.callback != null) {
      builder.callback.onData(0, bundle);
    }
  }
}
