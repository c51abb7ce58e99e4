package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.LiveServiceMonitor;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

class VideoChatQualityTask implements Runnable {
    final ZegoPlayStreamQuality quality;
    final PlayerEventCallback callback;

    VideoChatQualityTask(PlayerEventCallback callback, ZegoPlayStreamQuality zegoPlayStreamQuality) {
        this.callback = callback;
        this.quality = zegoPlayStreamQuality;
    }

    @Override
    public void run() {
        // reports -101 after three consecutive reports with a break rate above 0.1
        if (this.quality != null && (this.quality.audioBreakRate > 0.1d || this.quality.videoBreakRate > 0.1d)) {
            VideoChatViewActivity videoChatViewActivity = this.callback.activity;
            videoChatViewActivity.reconnectCount = videoChatViewActivity.reconnectCount + 1;
            if (this.callback.activity.reconnectCount >= 3) {
                LiveServiceMonitor.getInstance().reportStreamStatus(this.callback.activity.loginRoomId, -101, 3, this.callback.activity.publishStreamId);
                // Reset after each report, so steady poor quality reports on the 3rd, 6th, 9th
                // update and so on.
                this.callback.activity.reconnectCount = 0;
            }
        } else {
            // A null quality, or both rates at or below 0.1, breaks the run. A rate of exactly
            // 0.1 still counts as good.
            this.callback.activity.reconnectCount = 0;
        }
    }
}
