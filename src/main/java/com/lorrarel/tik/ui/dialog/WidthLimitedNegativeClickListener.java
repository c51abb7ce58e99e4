/*
 * Relays a tap on the negative button to the builder's negativeListener with the builder's dialog
 * and -2, the DialogInterface BUTTON_NEGATIVE value.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

class WidthLimitedNegativeClickListener implements View.OnClickListener {
    final WidthLimitedDialog.Builder builder;

    WidthLimitedNegativeClickListener(WidthLimitedDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        this.builder.negativeListener.onClick(this.builder.dialog, -2);
    }
}
