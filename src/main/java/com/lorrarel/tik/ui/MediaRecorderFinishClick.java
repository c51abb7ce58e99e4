/*
 * Closes the media recorder screen by calling finish on the activity when the attached view is
 * clicked.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class MediaRecorderFinishClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderFinishClick(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void onClick(View view) {
        this.recorder.finish();
    }
}
