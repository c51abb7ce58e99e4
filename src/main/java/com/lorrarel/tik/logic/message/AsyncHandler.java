/*
 * Handler bound to the given looper that forwards every message to ChatSocketManager.onAsynThread,
 * so that work runs on that looper's thread.
 */
package com.lorrarel.tik.logic.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AsyncHandler extends Handler {
    final ChatSocketManager manager;

    AsyncHandler(ChatSocketManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        manager.onAsynThread(message);
    }
}
