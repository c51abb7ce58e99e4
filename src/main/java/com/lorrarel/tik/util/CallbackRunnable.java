/*
 * Adapts an EventCallback to Runnable so that CallbackScheduler.runInBackground can start it on a
 * new thread.
 */
package com.lorrarel.tik.util;

import com.lorrarel.tik.util.callback.EventCallback;

final class CallbackRunnable implements Runnable {

    final EventCallback callback;

    CallbackRunnable(EventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onEvent();
    }
}
