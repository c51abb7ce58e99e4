/*
 * Each message delivered to this handler, whatever its content, makes the recorder refresh its
 * recording-time display. How often the display updates depends on whoever posts the messages.
 */
package com.lorrarel.tik.ui;

import android.os.Handler;
import android.os.Message;

class MediaRecorderHandler extends Handler {
    final ActivityMediaRecorder recorder;

    MediaRecorderHandler(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        this.recorder.updateRecordTime();
    }
}
