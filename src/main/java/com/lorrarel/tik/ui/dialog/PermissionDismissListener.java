/*
 * Dismiss listener for the permission dialog builder; on a dismissal, it calls dismiss() on that
 * same dialog interface.
 */
package com.lorrarel.tik.ui.dialog;

import android.content.DialogInterface;

class PermissionDismissListener implements DialogInterface.OnDismissListener {
    final PermissionDialog.Builder builder;

    PermissionDismissListener(PermissionDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
