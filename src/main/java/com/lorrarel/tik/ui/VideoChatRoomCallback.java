/*
 * Receives Zego room events for the video chat screen and acts on two of them. Disconnects are
 * posted to the UI thread as DisconnectRunnable, and stream updates as StreamUpdatedRunnable.
 * Kick-out, reconnect, temporary break, extra info and custom command events are ignored.
 */
package com.lorrarel.tik.ui;

import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

class VideoChatRoomCallback implements IZegoRoomCallback {
    final VideoChatViewActivity activity;

    VideoChatRoomCallback(VideoChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKickOut(int i, String s, String s1) {

    }

    @Override
    public void onDisconnect(int code, String message) {
        activity.runOnUiThread(new DisconnectRunnable(this, code, message));
    }

    @Override
    public void onReconnect(int i, String s) {

    }

    @Override
    public void onTempBroken(int i, String s) {

    }

    @Override
    public void onStreamUpdated(int code, ZegoStreamInfo[] streams, String roomID) {
        // The room ID goes into the message slot of StreamUpdatedRunnable, and the constructor
        // takes streams before code.
        activity.runOnUiThread(new StreamUpdatedRunnable(this, streams, code, roomID));
    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

    }

    @Override
    public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

    }
}
