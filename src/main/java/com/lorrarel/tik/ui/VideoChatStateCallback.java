/*
 * Permission callback for VideoChatViewActivity that calls joinRoom on every outcome: granted,
 * denied and denied forever. The request code is ignored, so the room is joined whatever the user
 * chose.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.permission.PermissionHelper;

class VideoChatStateCallback implements PermissionHelper.AuthCallback {
    final VideoChatViewActivity activity;

    VideoChatStateCallback(VideoChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(int requestCode) {
        activity.joinRoom();
    }

    @Override
    public void onDenied(int requestCode) {
        activity.joinRoom();
    }

    @Override
    public void onDeniedForever(int requestCode) {
        activity.joinRoom();
    }
}
