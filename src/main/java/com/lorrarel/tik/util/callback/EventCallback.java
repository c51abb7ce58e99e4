package com.lorrarel.tik.util.callback;

/**
 * A task handed to CallbackScheduler, run later on a background thread or on a Looper. The
 * arguments are whatever the firing side passes; CallbackScheduler passes none.
 */
public interface EventCallback {
    void onEvent(Object... args);
}
