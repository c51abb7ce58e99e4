/*
 * Data callback for the start screen. onData ignores the code and the bundle, so a dialog result
 * causes no action.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

class StartDialogListener implements DataCallback {
    final ActivityStart activity;

    StartDialogListener(ActivityStart activityStart) {
        this.activity = activityStart;
    }

    @Override
    public void onData(int i, DataCallback.DataBundle dataBundle) {
    }
}
