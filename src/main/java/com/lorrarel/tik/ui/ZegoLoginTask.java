/*
 * Applies the outcome of a room login to the VideoChatViewActivity held by the retry callback. The
 * player is enabled only for error code 0, and a status report with code 1 is sent for every
 * outcome. On success, publishing starts if it is not already running, and any returned streams
 * are reported as JSON and then played. A nonzero code goes to retryLoginOnFail, and the result is
 * logged last in both cases.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.LiveServiceMonitor;
import com.lorrarel.tik.util.JsonUtils;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

/**
 * Runs on the UI thread, posted by ZegoRetryLoginCallback once the room login completes.
 */
class ZegoLoginTask implements Runnable {
    final ZegoRetryLoginCallback retryLoginCallback;
    final int errorCode;
    final ZegoStreamInfo[] streams;

    ZegoLoginTask(ZegoRetryLoginCallback retryLoginCallback, int errorCode, ZegoStreamInfo[] zegoStreamInfoArr) {
        this.retryLoginCallback = retryLoginCallback;
        this.errorCode = errorCode;
        this.streams = zegoStreamInfoArr;
    }

    @Override
    public void run() {
        this.retryLoginCallback.activity.setPlayerEnabled(this.errorCode == 0);
        LiveServiceMonitor.getInstance().reportStreamStatus(this.retryLoginCallback.activity.loginRoomId, this.errorCode, 1, this.retryLoginCallback.activity.publishStreamId);
        if (this.errorCode == 0) {
            // Guarded by publishing, so togglePublish runs only while the activity is not already
            // publishing.
            if (!this.retryLoginCallback.activity.publishing) {
                this.retryLoginCallback.activity.togglePublish();
            }

            // Null or empty stream lists skip both the code-31 report and playback.
            if (this.streams != null && this.streams.length > 0) {
                String streamJson = "";
                // Serialization errors are swallowed, and the report is still sent with nothing
                // after "playStreamID=".
                try {
                    streamJson = JsonUtils.toJson2(this.streams);
                } catch (Exception unused) {
                }
                LiveServiceMonitor.getInstance().reportStreamStatus(this.retryLoginCallback.activity.loginRoomId, this.errorCode, 31, this.retryLoginCallback.activity.publishStreamId + ",playStreamID=" + streamJson);
                VideoChatViewActivity chatActivity = this.retryLoginCallback.activity;
                chatActivity.playStreams(this.streams, chatActivity.loginRoomId);
            }
        } else {
            // Only the failure path calls retryLoginOnFail, passing the nonzero code.
            retryLoginCallback.activity.retryLoginOnFail(errorCode);
        }
        ULog.logSimple("ZEGO onLoginCompletion. errorCode=" + this.errorCode);
    }
}
