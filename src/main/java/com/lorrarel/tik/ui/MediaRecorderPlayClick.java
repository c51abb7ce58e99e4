/*
 * On tap, pauses the CameraFacade preview and plays the recorded video into the review holder,
 * unless a recording is in progress.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.CameraFacade;

class MediaRecorderPlayClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderPlayClick(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void onClick(View view) {
        // reviewPlaying is set on every tap, even when recording blocks playback.
        this.recorder.reviewPlaying = true;
        if (!this.recorder.recording) {
            // The shared camera preview is paused before playVideo starts on recordedVideoPath;
            // while recording, neither step runs.
            CameraFacade.getInstance().pausePreview();
            this.recorder.playVideo(this.recorder.recordedVideoPath, this.recorder.reviewHolder, false);
        }
    }
}
