/*
 * Runnable that the delayed sendToMainThread posts with postDelayed; once the delay ends, it
 * passes its message to onMainThread on the main looper.
 */
package com.lorrarel.tik.base;

import android.os.Message;

class DelayedMainThreadTask implements Runnable {
    final AsyncMessageHandler handler;
    final Message message;

    DelayedMainThreadTask(AsyncMessageHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        this.handler.onMainThread(this.message);
    }
}
