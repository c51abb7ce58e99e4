/*
 * Runnable that sendToAsynThread posts to the "thread_common" looper; when run, it passes its
 * stored message to the handler's onAsynThread.
 */
package com.lorrarel.tik.base;

import android.os.Message;

class AsyncThreadTask implements Runnable {
    final AsyncMessageHandler handler;
    final Message message;

    AsyncThreadTask(AsyncMessageHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        this.handler.onAsynThread(this.message);
    }
}
