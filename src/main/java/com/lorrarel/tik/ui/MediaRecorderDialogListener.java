/*
 * Dialog click handler whose action is fixed at construction by which, not by the pressed button.
 * Value 0 returns to the camera, 1 releases and finishes, and any other value only dismisses.
 */
package com.lorrarel.tik.ui;

import android.content.DialogInterface;

class MediaRecorderDialogListener implements DialogInterface.OnClickListener {
    final ActivityMediaRecorder recorder;
    final int which;

    MediaRecorderDialogListener(ActivityMediaRecorder recorder, int which) {
        this.recorder = recorder;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        // The dialog is dismissed first, whatever the value of which.
        dialog.dismiss();
        if(this.which == 0) {
            this.recorder.backToCamera();
        } else if(this.which == 1) {
            this.recorder.releaseAndFinish();
        }

    }
}
