package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderFlashClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderFlashClick(ActivityMediaRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        if (!recorder.useSystemRecorder && !recorder.recording && !recorder.stoppedWhileRecording) {
            // Flipped first, then forced back to false when no item or a kind-0 item is selected.
            recorder.frontFacing = !recorder.frontFacing;
            ActivityMediaRecorder.Item item = recorder.getSelectedItem();
            if (item == null || item.kind == 0) {
                recorder.frontFacing = false;
            }
            if (recorder.frontFacing) {
                recorder.releaseAudioPlayer();
                recorder.showControls(false);
                // A valid item passes 0.5 with the record button and shows loading. Without one,
                // it passes 1.
                if (recorder.getSelectedValidItem() != null) {
                    com.nineoldandroids.view.ViewHelper.setAlpha(recorder.recordButton, 0.5f);
                    recorder.loadingProgress.setVisibility(View.VISIBLE);
                } else {
                    com.nineoldandroids.view.ViewHelper.setAlpha(recorder.recordButton, 1f);
                }
                recorder.updateRecordIcon();
            } else {
                // Leaving front-facing resets the preview.
                recorder.resetPreview();
            }
        }
    }
}
