/*
 * Negative-button handler for DialogHelper.showConfirmDialogWithOverlay: it dismisses the dialog,
 * then reports choice 1 with reason -1 when a callback is set.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.DialogInterface;

/**
 * 点击了cancel
 *
 */
final class ResultCancelClickListener implements DialogInterface.OnClickListener {
    final DialogCallback listener;

    ResultCancelClickListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.listener != null) {
            this.listener.onButtonResult(1, -1);
        }
    }
}
