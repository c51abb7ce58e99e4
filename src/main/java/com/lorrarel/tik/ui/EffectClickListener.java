package com.lorrarel.tik.ui;

import android.view.View;

/**
 * Effect button of the recorder: opens the effect list, but only on the custom camera path while
 * idle. Otherwise taps do nothing.
 */
class EffectClickListener implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    EffectClickListener(ActivityMediaRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        if (!recorder.useLegacyCamera && !recorder.recording && !recorder.recordFinished) {
            recorder.setListVisibility(View.VISIBLE);
        }
    }
}
