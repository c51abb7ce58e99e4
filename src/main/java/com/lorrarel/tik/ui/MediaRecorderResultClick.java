/*
 * Hands the finished recording back to the activity that started the recorder. It puts the video
 * path, the preview picture path and the portrait flag into an intent, sets the result, and
 * finishes the recorder.
 */
package com.lorrarel.tik.ui;

import android.content.Intent;
import android.view.View;

class MediaRecorderResultClick implements View.OnClickListener {
    final ActivityMediaRecorder recorder;

    MediaRecorderResultClick(ActivityMediaRecorder activityMediaRecorder) {
        this.recorder = activityMediaRecorder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("recPath", this.recorder.recordedVideoPath);
        intent.putExtra("picPath", this.recorder.previewImagePath);
        intent.putExtra("isPrivateVideo", this.recorder.portraitVideo);
        // -1 is Activity.RESULT_OK, so the caller receives these extras as a successful result.
        this.recorder.setResult(-1, intent);
        this.recorder.finish();
    }
}
