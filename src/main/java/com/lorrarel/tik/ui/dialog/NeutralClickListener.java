/*
 * Forwards a tap on the close icon to the builder's neutral listener, with the dialog and code -3,
 * which is DialogInterface.BUTTON_NEUTRAL.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

class NeutralClickListener implements View.OnClickListener {
    final ContentDialog.ContentDialogBuilder builder;

    NeutralClickListener(ContentDialog.ContentDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.neutralListener.onClick(builder.dialog, -3);
    }
}
