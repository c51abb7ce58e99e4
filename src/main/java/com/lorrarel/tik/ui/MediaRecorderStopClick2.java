package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderStopClick2 implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderStopClick2(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void onClick(View view) {
        // Controls are hidden (8 is View.GONE) before recording stops, and 8 is passed to
        // onStopRecord too.
        this.recorder.setControlsVisibility(8);
        this.recorder.onStopRecord(8);
    }
}
