/*
 * Starts the version update for the stored event's updateInfo whenever the dialog delivers data.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.LogicVersionUpdate;
import com.lorrarel.tik.ui.dialog.DataCallback;

class VersionUpdateDialogListener implements DataCallback {
    final VideoGameActivity activity;
    final LogicVersionUpdate.VersionUpdaterEvent event;

    VersionUpdateDialogListener(VideoGameActivity videoGameActivity, LogicVersionUpdate.VersionUpdaterEvent versionUpdaterEvent) {
        this.activity = videoGameActivity;
        this.event = versionUpdaterEvent;
    }

    @Override
    public void onData(int i, DataCallback.DataBundle dataBundle) {
        // Neither the code nor the bundle is checked, so any onData call starts the update.
        LogicVersionUpdate.getInstance().startUpdate(this.activity, this.event.updateInfo);
    }
}
