/*
 * Runs an EventCallback either at once on a new background thread or later through an Android
 * Handler.
 */
package com.lorrarel.tik.util;

import android.os.Handler;

import com.lorrarel.tik.util.callback.EventCallback;

public class CallbackScheduler {

    public static void runInBackground(final EventCallback callback) {
        new Thread(new CallbackRunnable(callback)).start();
    }

    public static void runDelayed(long delayMillis, EventCallback callback) {
        // new Handler() binds to the calling thread's Looper, so runDelayed must be called from a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedCallbackRunnable(callback), delayMillis);
    }
}
