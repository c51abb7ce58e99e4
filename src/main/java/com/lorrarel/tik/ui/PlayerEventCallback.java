package com.lorrarel.tik.ui;

import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

/**
 * Playing callbacks of the live room. State and quality updates are handed to the activity's UI
 * thread (VideoChatPlayStateTask, VideoChatQualityTask); join-live requests and size changes are
 * not used by video chat.
 */
class PlayerEventCallback implements IZegoLivePlayerCallback {
    final VideoChatViewActivity activity;

    PlayerEventCallback(VideoChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStateUpdate(int stateCode, String streamID) {
        activity.runOnUiThread(new VideoChatPlayStateTask(this, stateCode, streamID));
    }

    @Override
    public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
        activity.runOnUiThread(new VideoChatQualityTask(this, quality));
    }

    @Override
    public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {
    }

    @Override
    public void onRecvEndJoinLiveCommand(String fromUserID, String fromUserName, String roomID) {
    }

    @Override
    public void onVideoSizeChangedTo(String streamID, int width, int height) {
    }
}
