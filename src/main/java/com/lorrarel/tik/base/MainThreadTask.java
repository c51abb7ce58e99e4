/*
 * Runnable that sendToMainThread posts to the main looper; when run, it passes its stored message
 * to the handler's onMainThread.
 */
package com.lorrarel.tik.base;

import android.os.Message;

class MainThreadTask implements Runnable {
    final AsyncMessageHandler handler;
    final Message message;

    MainThreadTask(AsyncMessageHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        this.handler.onMainThread(this.message);
    }
}
