/*
 * Runs on the given looper's thread and passes each non-null message to the manager's
 * handleMainThreadMessage as what, both args and data, catching any OutOfMemoryError so it is not
 * rethrown.
 */
package com.lorrarel.tik.logic.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainThreadHandler extends Handler {
    final BaseMessageMgr manager;

    MainThreadHandler(BaseMessageMgr manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        try {
            manager.handleMainThreadMessage(msg.what, msg.arg1, msg.arg2, msg.getData());
        } catch (OutOfMemoryError e) {
            ;
        }

    }

}
