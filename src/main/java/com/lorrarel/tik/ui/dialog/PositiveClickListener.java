/*
 * Forwards a tap on the OK button to the builder's positive listener, with the dialog and code -1,
 * which is DialogInterface.BUTTON_POSITIVE.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final ContentDialog.ContentDialogBuilder builder;

    PositiveClickListener(ContentDialog.ContentDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(builder.dialog, -1);
    }
}
