package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderStopClick2 implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderStopClick2(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void onClick(View view) {
        // The filter panel is hidden (8 is View.GONE) before the list, and 8 is passed to
        // setListVisibility too.
        this.recorder.setFilterPanelVisibility(8);
        this.recorder.setListVisibility(8);
    }
}
