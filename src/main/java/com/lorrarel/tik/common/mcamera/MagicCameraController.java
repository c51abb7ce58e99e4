package com.lorrarel.tik.common.mcamera;

import com.seu.magicfilter.filter.helper.MagicFilterType;
import com.seu.magicfilter.widget.MagicCameraView;
import com.seu.magicfilter.widget.base.MagicBaseView;

/**
 * CameraController over a MagicCameraView. Every call before attachView does nothing.
 */
public class MagicCameraController implements CameraController {

    private MagicCameraView cameraView;
    private boolean recording = false;
    private boolean frontCamera = true;
    private boolean audioEnabled = true;

    @Override
    public void attachView(MagicCameraView view, boolean keepScreenOn) {
        this.cameraView = view;
        if (view != null) {
            view.setKeepScreenOn(keepScreenOn);
        }
    }

    @Override
    public void setVideoRecordListener(MagicBaseView.VideoRecordListener listener) {
        if (this.cameraView != null) {
            this.cameraView.setVideoRecordListener(listener);
        }
    }

    /**
     * Only a change of state reaches the view, so repeated calls start or stop a take once.
     */
    @Override
    public void setRecording(boolean recording) {
        if (this.cameraView == null || this.recording == recording) {
            return;
        }
        this.recording = recording;
        this.cameraView.changeRecordingState(recording);
    }

    @Override
    public void onPause() {
        if (this.cameraView != null) {
            this.cameraView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (this.cameraView != null) {
            this.cameraView.onResume();
        }
    }

    /**
     * The view filters whichever camera is open, so the side needs no handling of its own here.
     */
    @Override
    public void setFilter(MagicFilterType type, boolean frontCamera) {
        if (this.cameraView != null) {
            this.cameraView.setFilter(type);
        }
    }

    @Override
    public void toggle() {
        this.frontCamera = !this.frontCamera;
    }

    @Override
    public boolean requiresMute() {
        return !this.audioEnabled;
    }

    @Override
    public boolean setAudioEnabled(boolean enabled) {
        if (this.cameraView == null || this.recording) {
            return false;
        }
        this.audioEnabled = enabled;
        return true;
    }
}
