/*
 * Keeps the recorder's cameraHolder in step with the camera surface's lifecycle. On teardown it
 * stops recording, pauses the preview and releases playback.
 */
package com.lorrarel.tik.ui;

import android.view.SurfaceHolder;

import com.lorrarel.tik.logic.CameraFacade;

class MediaRecorderSurfaceListener implements SurfaceHolder.Callback {
    final ActivityMediaRecorder recorder;

    MediaRecorderSurfaceListener(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Stores the holder again on each change, so later use sees the latest one.
        this.recorder.cameraHolder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.recorder.cameraHolder = surfaceHolder;
        // Off the legacy camera path, the camera is not bound to this holder here; only the holder is
        // stored.
        if (this.recorder.useLegacyCamera) {
            CameraFacade.getInstance().setPreviewDisplay(this.recorder.cameraHolder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Recording stops before the preview pauses. The holder is cleared last, after everything
        // that might use the destroyed surface has been shut down.
        if (this.recorder.recording) {
            this.recorder.stopRecording();
        }
        CameraFacade.getInstance().pausePreview();
        this.recorder.releaseMediaPlayer();
        this.recorder.cameraHolder = null;
    }
}
