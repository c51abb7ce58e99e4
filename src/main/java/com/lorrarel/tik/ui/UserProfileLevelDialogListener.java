/*
 * Data callback for the profile level screen. onData ignores both the code and the bundle, so a
 * result causes no action.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

class UserProfileLevelDialogListener implements DataCallback {
    final VideoUserProfileLevelActivity activity;

    UserProfileLevelDialogListener(VideoUserProfileLevelActivity videoUserProfileLevelActivity) {
        this.activity = videoUserProfileLevelActivity;
    }

    @Override
    public void onData(int i, DataCallback.DataBundle dataBundle) {
    }
}
