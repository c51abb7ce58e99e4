/*
 * Handles a publish state update on the activity. Code 0 resets errorCount and passes the stream
 * id to onPublishSucceeded. Code 7 retries through checkPermissionsAndPublish while errorCount is
 * below three. Every code is logged and reported.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.LiveServiceMonitor;

class PublishStateRunnable implements Runnable {
    final int stateCode;
    final String streamId;
    final PublishCallback callback;

    PublishStateRunnable(PublishCallback publishCallback, int i, String str) {
        this.callback = publishCallback;
        this.stateCode = i;
        this.streamId = str;
    }

    @Override
    public void run() {
        if (this.stateCode == 0) {
            this.callback.activity.errorCount = 0;
            this.callback.activity.onPublishSucceeded(this.streamId);
        } else if (this.stateCode == 7 && this.callback.activity.errorCount < 3) {
            VideoChatViewActivity videoChatViewActivity = this.callback.activity;
            videoChatViewActivity.errorCount++;
            this.callback.activity.checkPermissionsAndPublish();
        }
        ULog.logSimple("ZEGO onPublishStateUpdate. stateCode=" + this.stateCode);
        LiveServiceMonitor.getInstance().reportStreamStatus(this.callback.activity.loginRoomId, this.stateCode, 2, this.callback.activity.publishStreamId);
    }
}
