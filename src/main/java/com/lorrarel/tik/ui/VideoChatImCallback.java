/*
 * Listens for Zego room user updates. When a participant other than the signed-in user reports
 * update flag 2 while the activity holds a room id, it shows a toast on the UI thread.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.core.TIKChatApp;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

class VideoChatImCallback implements IZegoIMCallback {
    final VideoChatViewActivity activity;

    VideoChatImCallback(VideoChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserUpdate(ZegoUserState[] zegoUserStates, int i) {
        // A null array is skipped, and entries with no user id are ignored.
        if (zegoUserStates != null) {
            for (ZegoUserState zegoUserState : zegoUserStates) {
                if (zegoUserState.userID != null && zegoUserState.updateFlag == 2) {
                    // Updates about the signed-in user never trigger the toast.
                    boolean self = TIKChatApp.getInstance().isCurrentUser(zegoUserState.userID);
                    // A null currentRoomId means no room is joined, so no toast is shown.
                    if (!self && this.activity.currentRoomId != null) {
                        // runOnUiThread moves the toast onto the main thread when the SDK calls
                        // back on another thread; one toast is queued for each matching entry.
                        this.activity.runOnUiThread(new ToastRunnable(this));
                    }
                }
            }
        }
    }

    @Override
    public void onRecvRoomMessage(String str, ZegoRoomMessage[] zegoRoomMessageArr) {
    }

    @Override
    public void onUpdateOnlineCount(String str, int i) {
    }

    @Override
    public void onRecvBigRoomMessage(String str, ZegoBigRoomMessage[] zegoBigRoomMessageArr) {
    }
}
