package com.lorrarel.tik.ui;

import android.view.View;

/**
 * Toggles the recorder's background-video mode when the newer camera path is in use and the
 * recorder is idle, then updates the list, record button and progress views to match.
 */
class MediaRecorderFlashClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderFlashClick(ActivityMediaRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        if (!recorder.useLegacyCamera && !recorder.recording && !recorder.recordFinished) {
            recorder.backgroundVideoOn = !recorder.backgroundVideoOn;
            ActivityMediaRecorder.MediaItem item = recorder.getSelectedItem();
            // A missing selection or an item of kind 0 forces the mode off. For example, if the
            // mode was off and the item has kind 0, it flips to true, then back to false, and the
            // else branch stops the background video.
            if (item == null || item.kind == 0) {
                recorder.backgroundVideoOn = false;
            }
            if (recorder.backgroundVideoOn) {
                recorder.releasePreviewPlayer();
                recorder.setListVisibility(View.GONE);
                // With a valid selection the record button is dimmed to half opacity and progress
                // is shown; without one it stays fully opaque.
                if (recorder.getSelectedValidItem() != null) {
                    com.nineoldandroids.view.ViewHelper.setAlpha(recorder.recordButton, 0.5f);
                    recorder.cameraProgress.setVisibility(View.VISIBLE);
                } else {
                    com.nineoldandroids.view.ViewHelper.setAlpha(recorder.recordButton, 1f);
                }
                recorder.updateBackgroundButton();
            } else {
                // Switching the background video off stops it.
                recorder.stopBackgroundVideo();
            }
        }
    }
}
