/*
 * Handles recorder messages after normal dispatch. What 200 starts a MediaSaveThread given this
 * handler, what 201 judges the finished recording, and any other code is ignored. For 201, a
 * recording that is too short or has no preview image gets cleanup, a toast and a camera resume;
 * otherwise the review view is shown.
 */
package com.lorrarel.tik.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;
import com.lorrarel.tik.R;

class MediaRecorderRecordHandler extends Handler {
  final ActivityMediaRecorder recorder;

  MediaRecorderRecordHandler(ActivityMediaRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void dispatchMessage(Message msg) {
    super.dispatchMessage(msg);
    int what = msg.what;
    if(what != 200) {
      if(what == 201) {
        // Cleared first, so the record toggle accepts taps again whichever branch follows.
        this.recorder.recordFinished = false;
        // recordings not longer than the minimum time are rejected
        int minTime = this.recorder.minTime == 0 ? 1000 : this.recorder.minTime;
        // With minTime 0 the limit is 1000, so recordedDuration of exactly 1000 is still
        // rejected.
        if(this.recorder.recordedDuration <= ((long)minTime)) {
          this.recorder.startCleanup();
          Toast.makeText(this.recorder, R.string.record_camera_error, 0).show();
          if(this.recorder.cameraController != null) {
            this.recorder.cameraController.onResume();
          }
        }
        else if(this.recorder.previewImagePath != null) {
          this.recorder.setReviewVisibility(View.VISIBLE);
        }
        else {
          this.recorder.startCleanup();
          Toast.makeText(this.recorder, R.string.record_failed, 0).show();
          if(this.recorder.cameraController != null) {
            this.recorder.cameraController.onResume();
          }
        }

        // Reset on every 201 outcome so the next recording is measured from 0.
        this.recorder.recordedDuration = 0;
        return;
      }

      return;
    }
    else {
      new MediaSaveThread(this).start();
      return;
    }
  }
}
