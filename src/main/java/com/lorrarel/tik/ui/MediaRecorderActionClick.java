/*
 * Reacts to the recorder's action button only while the recorder is idle. It starts the legacy
 * camera preview, or toggles the newer camera controller and mutes audio when the controller asks
 * for that.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.CameraFacade;

class MediaRecorderActionClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderActionClick(ActivityMediaRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        // Ignored while recording or after recording has finished.
        if (!recorder.recording && !recorder.recordFinished) {
            if (recorder.useLegacyCamera) {
                CameraFacade.getInstance().startPreview();
            } else if (recorder.cameraController != null) {
                recorder.cameraController.toggle();
                // Checked after the toggle, so the mute reflects the controller's new state; the
                // mic icon is refreshed to match.
                if (recorder.cameraController.requiresMute()) {
                    recorder.audioOn = false;
                    recorder.updateMicIcon();
                }

            }

        }
    }
}
