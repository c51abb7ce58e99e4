/*
 * ThreadHandler whose messages are handled on the application's main thread.
 */
package com.lorrarel.tik.base;

import android.os.Looper;

public class MainLooperHandler extends ThreadHandler {

    public MainLooperHandler() {
        super(Looper.getMainLooper());
    }
}
