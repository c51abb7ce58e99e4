/*
 * Applies a login result on the UI thread against the VideoChatViewActivity reached through the
 * callback. It enables the player only on error code 0 and reports the status, then either hands a
 * failure to retryLoginOnFail or starts publishing and plays existing streams. It logs the code at
 * the end of every path.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.LiveServiceMonitor;
import com.lorrarel.tik.util.JsonUtils;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

class LoginCompletionRunnable implements Runnable {
    /**
     * Streams already in the room at login. When this is null or empty, nothing is played or
     * reported.
     */
    final ZegoStreamInfo[] streams;
    final int errorCode;
    final ZegoLoginCallback callback;

    LoginCompletionRunnable(ZegoLoginCallback loginCallback, int i, ZegoStreamInfo[] zegoStreamInfoArr) {
        this.callback = loginCallback;
        this.errorCode = i;
        this.streams = zegoStreamInfoArr;
    }

    @Override
    public void run() {
        // Runs for every outcome, so a failed login disables the player before the retry path
        // starts.
        this.callback.activity.setPlayerEnabled(this.errorCode == 0);
        LiveServiceMonitor.getInstance().reportStreamStatus(this.callback.activity.loginRoomId, this.errorCode, 1, this.callback.activity.publishStreamId);
        // A failed login goes to retryLoginOnFail. A successful login starts publishing unless it
        // already is, and plays any streams already in the room.
        if (this.errorCode != 0) {
            this.callback.activity.retryLoginOnFail(this.errorCode);
        } else {
            if (!this.callback.activity.publishing) {
                this.callback.activity.togglePublish();
            }
            if (this.streams != null && this.streams.length > 0) {
                String streamJson = "";
                // A serialization failure is swallowed, so the report and playback still happen
                // without the stream list.
                try {
                    streamJson = JsonUtils.toJson2(this.streams);
                } catch (Exception e) {
                }
                LiveServiceMonitor.getInstance().reportStreamStatus(this.callback.activity.loginRoomId, this.errorCode, 31, this.callback.activity.publishStreamId + ",playStreamID=" + streamJson);
                VideoChatViewActivity videoChatViewActivity = this.callback.activity;
                videoChatViewActivity.playStreams(this.streams, videoChatViewActivity.loginRoomId);
            }
        }
        ULog.logSimple("ZEGO onLoginCompletion. errorCode=" + this.errorCode);
    }
}
