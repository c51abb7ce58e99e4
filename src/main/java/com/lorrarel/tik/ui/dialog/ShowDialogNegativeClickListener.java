/*
 * Negative-button handler for DialogHelper.showDialogWithOverlay: it dismisses the dialog, then
 * reports choice 1 with the caller's result code when a callback is set.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.DialogInterface;

final class ShowDialogNegativeClickListener implements DialogInterface.OnClickListener {
    final DialogCallback listener;
    final int code;

    ShowDialogNegativeClickListener(DialogCallback listener, int result) {
        this.listener = listener;
        this.code = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.listener != null) {
            this.listener.onButtonResult(1, this.code);
        }
    }
}
