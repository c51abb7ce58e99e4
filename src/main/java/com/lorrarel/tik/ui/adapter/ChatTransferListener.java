/*
 * Upload callback for the chat adapter whose start, progress, completion and failure handlers all
 * have empty bodies, so upload events reach it and change nothing.
 */
package com.lorrarel.tik.ui.adapter;

import com.lorrarel.tik.net.UploadCallback;

class ChatTransferListener implements UploadCallback {
    final ChatMessageAdapter adapter;

    ChatTransferListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int percent, String message) {
    }

    @Override
    public void onComplete(String key, String resultURL) {
    }

    @Override
    public void onFail() {
    }
}
