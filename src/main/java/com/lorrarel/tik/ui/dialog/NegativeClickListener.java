/*
 * Forwards a tap on the cancel button to the builder's negative listener, with the dialog and code
 * -2, which is DialogInterface.BUTTON_NEGATIVE.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final ContentDialog.ContentDialogBuilder builder;

    NegativeClickListener(ContentDialog.ContentDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(builder.dialog, -2);
    }
}
