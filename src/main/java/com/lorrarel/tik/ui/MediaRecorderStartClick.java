/*
 * Shows the filter panel on tap, but only in the newer camera mode and while the recorder is
 * neither recording nor finished.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderStartClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderStartClick(ActivityMediaRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        if (!recorder.useLegacyCamera && !recorder.recording && !recorder.recordFinished) {
            recorder.setFilterPanelVisibility(View.VISIBLE);
        }
    }
}
