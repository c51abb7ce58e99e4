/*
 * Toggles microphone audio while the recorder is idle, then always refreshes the mic icon.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderToggleClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderToggleClick(ActivityMediaRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        if (!recorder.recording && !recorder.recordFinished) {
            // Legacy mode flips the flag directly. Otherwise it flips only if the controller
            // accepts the new setting; a null controller or a false return leaves audio unchanged.
            if (recorder.useLegacyCamera) {
                recorder.audioOn = !recorder.audioOn;
            } else if (recorder.cameraController != null && recorder.cameraController.setAudioEnabled(!recorder.audioOn)) {
                recorder.audioOn = !recorder.audioOn;
            }
        }
        // Runs even while recording or after recording has finished, so the icon is redrawn from
        // the current flag.
        recorder.updateMicIcon();
    }
}
