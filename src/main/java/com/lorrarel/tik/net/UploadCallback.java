/*
 * Callbacks that an upload reports to at start, on progress, on completion and on failure.
 */
package com.lorrarel.tik.net;

public interface UploadCallback {
    void onStart();

    void onProgress(int percent, String key);

    void onComplete(String serverKey, String userId);

    void onFail();

}
