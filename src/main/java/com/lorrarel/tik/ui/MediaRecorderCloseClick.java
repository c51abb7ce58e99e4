/*
 * Sends a tap on the recorder's close button to its back-press handling, but only when it is
 * neither recording nor finished.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderCloseClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderCloseClick(ActivityMediaRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        if (!recorder.recording && !recorder.recordFinished) {
            recorder.onBackPressed();
        }
    }
}
