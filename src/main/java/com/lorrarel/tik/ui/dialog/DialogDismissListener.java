/*
 * Dismiss listener that keeps a CommonHintDialog builder and, when the dialog is dismissed, calls
 * dismiss() on the dialog it is given.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final CommonHintDialog.Builder builder;

    DialogDismissListener(CommonHintDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
