/*
 * Dialog button handler that only dismisses the dialog and never touches the recorder it holds.
 */
package com.lorrarel.tik.ui;

import android.content.DialogInterface;

class MediaRecorderDismissListener implements DialogInterface.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderDismissListener(ActivityMediaRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
