/*
 * Negative-button handler for the save-image dialog. Its click does nothing, so the dialog simply
 * closes on its own.
 */
package com.lorrarel.tik.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final WebImageLongClickListener menuOwner;

    CancelClickListener(WebImageLongClickListener menuOwner) {
        this.menuOwner = menuOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
