package com.lorrarel.tik.ui;

import android.view.View;

/**
 * Toggles the recorder's flash flag when the newer camera path is in use and the recorder is idle,
 * then refreshes the flash button.
 */
class MediaRecorderRecordClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderRecordClick(ActivityMediaRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        if (!recorder.useLegacyCamera && !recorder.recording && !recorder.recordFinished) {
            recorder.flashOn = !recorder.flashOn;
            recorder.updateFlashButton();
            // Re-applies the current filter after the flag changes.
            recorder.applyFilter(recorder.currentFilter);
        }
    }
}
