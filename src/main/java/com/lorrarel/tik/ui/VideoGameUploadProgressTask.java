package com.lorrarel.tik.ui;

import com.lorrarel.tik.util.callback.EventCallback;

/**
 * Run 500 ms after uploadRecording starts an upload: shows the progress dialog, which
 * onFileUploadEvent dismisses once the upload reports its url. The payload is ignored.
 */
class VideoGameUploadProgressTask implements EventCallback {
    final VideoGameActivity activity;

    VideoGameUploadProgressTask(VideoGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object... data) {
        activity.showProcessDialogNoMsg();
    }
}
