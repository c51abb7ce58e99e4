/*
 * Runs on the looper given by MediaRecorderBase and turns its messages into RecordListener calls:
 * 1 for max duration, 2 for an error followed by a cancelling stop, 3 for an amplitude poll that
 * reschedules itself every 100 ms while recording.
 */
package com.lorrarel.tik.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 消息Handler
 *
 */
class RecorderHandler extends Handler {

    final MediaRecorderBase owner;

    RecorderHandler(MediaRecorderBase owner, Looper l) {
        super(l);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // A cleared listener means the recording was stopped, so queued messages are ignored.
        if (owner.listener == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                owner.listener.onMaxDuration();
                break;
            case 2:
                owner.listener.onError2();
                owner.stopRecording(true);
                break;
            case 3:
                if (owner.recorder != null && owner.recording) {
                    owner.listener.onAmplitude(owner.recorder.getMaxAmplitude());
                    owner.handler.sendEmptyMessageDelayed(3, 100);
                }
            default:
                break;
        }
    }

}
