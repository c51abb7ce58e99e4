/*
 * Runnable that the delayed sendToAsynThread posts with postDelayed; once the delay ends, it
 * passes its message to onAsynThread on the "thread_common" looper.
 */
package com.lorrarel.tik.base;

import android.os.Message;

class DelayedAsyncThreadTask implements Runnable {
    final AsyncMessageHandler handler;
    final Message message;

    DelayedAsyncThreadTask(AsyncMessageHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        this.handler.onAsynThread(this.message);
    }
}
