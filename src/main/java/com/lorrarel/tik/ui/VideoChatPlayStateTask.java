/*
 * Handles one Zego play-state update: it logs the code, reports it for the room and published
 * stream, and then adjusts the activity's retry counter for the given stream.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.LiveServiceMonitor;

class VideoChatPlayStateTask implements Runnable {
    final int stateCode;
    final String streamId;
    final PlayerEventCallback callback;

    VideoChatPlayStateTask(PlayerEventCallback callback, int i, String str) {
        this.callback = callback;
        this.stateCode = i;
        this.streamId = str;
    }

    @Override
    public void run() {
        ULog.logSimple("ZEGO onPlayStateUpdate. statusCode=" + this.stateCode);
        // Every code is reported, including 7 and 0, before any retry decision is made.
        LiveServiceMonitor.getInstance().reportStreamStatus(this.callback.activity.loginRoomId, this.stateCode, 3, this.callback.activity.publishStreamId);
        // state 7: retry playing the stream up to three times; state 0 resets the retries
        if (this.stateCode == 7) {
            // Example: at counts 0, 1 and 2 each code-7 update replays the stream; at 3, further
            // code 7 updates are only reported until a code 0 arrives.
            if (this.callback.activity.streamCount < 3) {
                VideoChatViewActivity videoChatViewActivity = this.callback.activity;
                videoChatViewActivity.streamCount = videoChatViewActivity.streamCount + 1;
                this.callback.activity.playStream(this.streamId);
            }
        } else if (this.stateCode == 0) {
            this.callback.activity.streamCount = 0;
        }
    }
}
