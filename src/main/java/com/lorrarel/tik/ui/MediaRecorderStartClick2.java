package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.CameraFacade;

class MediaRecorderStartClick2 implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderStartClick2(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void onClick(View view) {
        // videoFinished is set on every tap, even when isCapturing blocks playback.
        this.recorder.videoFinished = true;
        if (!this.recorder.isCapturing) {
            // The camera preview is paused before the file plays into reviewHolder.
            CameraFacade.getInstance().pausePreview();
            this.recorder.playVideo(this.recorder.lastError, this.recorder.reviewHolder, false);
        }
    }
}
