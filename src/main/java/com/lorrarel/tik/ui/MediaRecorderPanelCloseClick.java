/*
 * Closes the recorder's overlay panels by setting both the filter panel and the list to GONE;
 * unlike the debounced chat listeners, every tap runs.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderPanelCloseClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderPanelCloseClick(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void onClick(View view) {
        // The filter panel is hidden before the list.
        this.recorder.setFilterPanelVisibility(View.GONE);
        this.recorder.setListVisibility(View.GONE);
    }
}
