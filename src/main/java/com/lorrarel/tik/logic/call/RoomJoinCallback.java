package com.lorrarel.tik.logic.call;

import android.app.Activity;

import com.lorrarel.tik.util.PhotoPickerHelper.PermissionHelper;

/**
 * Enters the room whether permission is granted, denied or fails, so missing camera or microphone
 * permission never stops joining.
 */
class RoomJoinCallback implements PermissionHelper.AuthCallback {

    final LiveManager manager;
    final Activity activity;
    final String roomId;

    RoomJoinCallback(LiveManager manager, Activity activity, String roomId) {
        this.manager = manager;
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    public void onPermissionGranted(int permissionType) {
        // 无论结果如何，都进入直播间
        manager.enterRoomInternal(activity, roomId);
    }

    @Override
    public void onPermissionDenied(int permissionType) {
        // 无论结果如何，都进入直播间
        manager.enterRoomInternal(activity, roomId);
    }

    @Override
    public void onPermissionError(int permissionType) {
        // 无论结果如何，都进入直播间
        manager.enterRoomInternal(activity, roomId);
    }
}
