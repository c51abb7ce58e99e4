/*
 * Tracks one pending download per URL, together with the callback to notify. startDownload asks
 * HttpRequestManager for a download only when that URL has no entry yet. putCallback fills the
 * map, and getTask and removeTask let other code in the package read an entry and clear it.
 */
package com.lorrarel.tik.logic;

import android.os.Handler;
import android.os.Looper;

import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.net.UploadCallback;
import com.lorrarel.tik.util.StringUtils;

import java.util.HashMap;

public class FileDownloadManager {
    private static FileDownloadManager instance = new FileDownloadManager();
    /**
     * This handler is bound to the main looper, so the messages it receives are handled on the UI
     * thread.
     */
    Handler handler = new DownloadHandler(this, Looper.getMainLooper());
    private HashMap<String, PendingRequest> tasks;

    /**
     * Base for the okhttp callbacks. It carries the location code that was given to startDownload.
     */
    abstract class DownloadTag implements okhttp3.Callback {
        private int requestCode;

        public DownloadTag(int location) {
            this.requestCode = location;
        }

        public int requestLocation() {
            return this.requestCode;
        }
    }

    final void removeTask(String url) {
        if (this.tasks != null) {
            this.tasks.remove(url);
        }
    }

    final PendingRequest getTask(String url) {
        if (this.tasks == null) {
            return null;
        }
        return this.tasks.get(url);
    }

    public static FileDownloadManager getInstance() {
        return instance;
    }

    public void putCallback(String url, UploadCallback callback) {
        if (StringUtils.isEmpty(url) || callback == null) {
            return;
        }
        if (this.tasks == null) {
            this.tasks = new HashMap<>();
        }
        // An existing entry is reused and keeps its requestCode; only its callback is replaced. A
        // new entry starts at requestCode 0.
        PendingRequest task = this.tasks.remove(url);
        if (task == null) {
            task = new PendingRequest();
            task.requestCode = 0;
        }
        task.callback = callback;
        this.tasks.put(url, task);
    }

    public boolean hasTask(String url) {
        return (this.tasks == null || StringUtils.isEmpty(url) || !this.tasks.containsKey(url)) ? false : true;
    }

    public void startDownload(String url, int location, UploadCallback callback) {
        if (StringUtils.isEmpty(url) || callback == null) {
            return;
        }
        // A second call for a URL whose entry still exists starts nothing, and its callback is not
        // stored.
        if (!hasTask(url)) {
            putCallback(url, callback);
            HttpRequestManager.getInstance().download(url, new DownloadCallback(this, location));
        }
    }
}
