/*
 * Turns the messages posted by DownloadCallback into calls on the callback of the task registered
 * for each url, running on the handler's looper. Codes 0 and 3 leave the task registered. Codes 1
 * (failure) and 2 (complete) remove it after the callback, so any later message for that url is
 * dropped.
 */
package com.lorrarel.tik.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrarel.tik.util.StringUtils;

/**
 * Callbacks run on the looper given here, which FileDownloadManager sets to the main looper. Messages
 * without a url or a registered task are dropped.
 */
class DownloadHandler extends Handler {
    final FileDownloadManager downloadManager;

    DownloadHandler(FileDownloadManager manager, Looper looper) {
        super(looper);
        this.downloadManager = manager;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        if (msg != null && msg.getData() != null) {
            String url = msg.getData().getString("url");
            if (!StringUtils.isEmpty(url)) {
                PendingRequest task = this.downloadManager.getTask(url);
                if (task != null) {
                    switch (msg.what) {
                        case 0:
                            task.callback.onStart();
                            break;
                        case 1:
                            task.callback.onFail();
                            this.downloadManager.removeTask(url);
                            break;
                        case 2:
                            // Completion passes the saved file path along with the url.
                            task.callback.onComplete(msg.getData().getString("path"), url);
                            this.downloadManager.removeTask(url);
                            break;
                        case 3:
                            int rate = msg.getData().getInt("progress");
                            task.callback.onProgress(rate, msg.getData().getString("url"));
                            // The last percent is kept in the task's requestCode field; what
                            // values other than 0 to 3 are ignored.
                            task.requestCode = rate;
                            break;
                    }
                }
            }
        }
    }
}
