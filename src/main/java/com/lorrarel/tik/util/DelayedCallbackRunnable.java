/*
 * Adapts an EventCallback to Runnable so that CallbackScheduler.runDelayed can post it to a
 * Handler.
 */
package com.lorrarel.tik.util;

import com.lorrarel.tik.util.callback.EventCallback;

final class DelayedCallbackRunnable implements Runnable {

    final EventCallback callback;

    DelayedCallbackRunnable(EventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onEvent();
    }
}
