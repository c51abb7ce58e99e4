/*
 * Relays a tap on the positive button to the builder's positiveListener with the builder's dialog
 * and -1, the DialogInterface BUTTON_POSITIVE value.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

class WidthLimitedPositiveClickListener implements View.OnClickListener {
    final WidthLimitedDialog.Builder builder;

    WidthLimitedPositiveClickListener(WidthLimitedDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        this.builder.positiveListener.onClick(this.builder.dialog, -1);
    }
}
