/*
 * Recording listener for the media recorder screen. Its amplitude, error and max-duration
 * callbacks all do nothing, so those events are dropped.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.MediaRecorderBase;

class MediaRecorderListener implements MediaRecorderBase.RecordListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderListener(ActivityMediaRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onAmplitude(int amplitude) {
    }

    @Override
    public void onError2() {
    }

    @Override
    public void onMaxDuration() {
    }
}
