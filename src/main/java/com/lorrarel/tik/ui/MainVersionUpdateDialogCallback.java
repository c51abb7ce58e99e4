/*
 * Dialog callback that ignores its code and bundle and, on every call, passes the activity and the
 * versionInfo taken from the event given at construction to LogicVersionUpdate.handleUpdate.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.LogicVersionUpdate;
import com.lorrarel.tik.ui.dialog.DataCallback;

class MainVersionUpdateDialogCallback implements DataCallback {
    final LogicVersionUpdate.VersionUpdaterEvent event;
    final ActivityMain main;

    MainVersionUpdateDialogCallback(ActivityMain activityMain, LogicVersionUpdate.VersionUpdaterEvent versionUpdaterEvent) {
        this.main = activityMain;
        this.event = versionUpdaterEvent;
    }

    @Override
    public void onData(int i, DataCallback.DataBundle dataBundle) {
        LogicVersionUpdate.getInstance().handleUpdate(this.main, this.event.versionInfo);
    }
}
