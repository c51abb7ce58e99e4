/*
 * Dismiss listener for the option dialog builder; when told of a dismissal, it calls dismiss() on
 * that same dialog interface.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnDismissListener {
    final VideoGameOptionDialog.OptionBuilder builder;

    DismissDialogListener(VideoGameOptionDialog.OptionBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
