/*
 * Permission-result handler created by LiveManager.joinRoom. It captures the manager, activity and
 * room id at request time and, on each of the three outcomes, forwards them unchanged to
 * enterRoomInternal.
 */
package com.lorrarel.tik.logic.call;

import android.app.Activity;

import com.lorrarel.tik.util.permission.PermissionHelper;

class RoomJoinCallback implements PermissionHelper.AuthCallback {

    final LiveManager manager;
    /**
     * The activity stays referenced until the permission result arrives.
     */
    final Activity activity;
    final String roomId;

    RoomJoinCallback(LiveManager manager, Activity activity, String roomId) {
        this.manager = manager;
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    public void onGranted(int permissionType) {
        // 无论结果如何，都进入直播间
        manager.enterRoomInternal(activity, roomId);
    }

    @Override
    public void onDenied(int permissionType) {
        // 无论结果如何，都进入直播间
        manager.enterRoomInternal(activity, roomId);
    }

    @Override
    public void onDeniedForever(int permissionType) {
        // 无论结果如何，都进入直播间
        manager.enterRoomInternal(activity, roomId);
    }
}
