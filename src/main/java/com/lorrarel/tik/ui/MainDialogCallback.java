/*
 * Starts the permission request for ActivityMain whenever the dialog reports data, ignoring both
 * the request code and the data bundle.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;
import com.lorrarel.tik.util.permission.PermissionHelper;

class MainDialogCallback implements DataCallback {
    final ActivityMain activity;

    MainDialogCallback(final ActivityMain main) {
        activity = main;
    }

    @Override
    public void onData(final int requestCode, final DataCallback.DataBundle dataBundle) {
        PermissionHelper.requestPermissions(activity);
    }
}
