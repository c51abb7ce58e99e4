package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderRecordToggleClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderRecordToggleClick(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void onClick(View view) {
        // While recordFinished is set, taps do nothing. Otherwise each tap flips between
        // startRecording and stopRecording.
        if (!this.recorder.recordFinished) {
            if (!this.recorder.recording) {
                this.recorder.startRecording();
            } else {
                this.recorder.stopRecording();
            }
        }
    }
}
