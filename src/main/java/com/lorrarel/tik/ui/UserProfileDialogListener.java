/*
 * Data callback for the profile screen that requests a logout every time it fires, whatever which
 * or bundle it receives.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.LogicAuth;
import com.lorrarel.tik.ui.dialog.DataCallback;

class UserProfileDialogListener implements DataCallback {
    final VideoUserProfileActivity activity;

    UserProfileDialogListener(VideoUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(int which, DataCallback.DataBundle bundle) {
        LogicAuth.getInstance().requestLogout();
    }
}
