/*
 * Neutral-button handler for DialogHelper.showChoiceDialog: it dismisses the dialog and reports
 * choice 900 with reason -1, logging no analytics event.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.DialogInterface;

final class ResultDismissClickListener implements DialogInterface.OnClickListener {
    final DialogCallback listener;

    ResultDismissClickListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.listener != null) {
            this.listener.onButtonResult(900, -1);
        }
    }
}
