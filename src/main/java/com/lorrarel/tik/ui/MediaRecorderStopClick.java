package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderStopClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderStopClick(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void onClick(View view) {
        // Calls backToCamera on every tap, whatever the recording state.
        this.recorder.backToCamera();
    }
}
