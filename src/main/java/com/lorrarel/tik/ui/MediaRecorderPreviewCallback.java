package com.lorrarel.tik.ui;

import android.view.SurfaceHolder;

import com.lorrarel.tik.logic.CameraFacade;

/**
 * Surface callback for the review holder, which is separate from the camera preview holder.
 */
class MediaRecorderPreviewCallback implements SurfaceHolder.Callback {
    final ActivityMediaRecorder recorder;

    MediaRecorderPreviewCallback(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.recorder.reviewHolder = surfaceHolder;
        // Once review playback is asked for, the camera preview pauses before playback starts on this
        // surface; otherwise only the holder is stored.
        if (this.recorder.reviewPlaying) {
            CameraFacade.getInstance().pausePreview();
            ActivityMediaRecorder activityMediaRecorder = this.recorder;
            activityMediaRecorder.playVideo(activityMediaRecorder.recordedVideoPath, this.recorder.reviewHolder, false);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.recorder.releaseMediaPlayer();
    }
}
