/*
 * Dialog callback for ActivityMain that requests permissions through PermissionHelper when the
 * result code is 0; any other code and the data bundle are ignored.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;
import com.lorrarel.tik.util.permission.PermissionHelper;

class MainVersionDialogCallback implements DataCallback {
    final ActivityMain main;

    MainVersionDialogCallback(ActivityMain activityMain) {
        this.main = activityMain;
    }

    @Override
    public void onData(int i, DataCallback.DataBundle dataBundle) {
        if (i == 0) {
            PermissionHelper.requestPermissions(this.main);
        }
    }
}
