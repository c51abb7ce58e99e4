package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderPanelCloseClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderPanelCloseClick(ActivityMediaRecorder activityMediaRecorder) {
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
