/*
 * Runs on the given looper's thread and passes each non-null message to the manager's
 * handleAsyncThreadMessage, unpacked into what, both int args and the data bundle.
 */
package com.lorrarel.tik.logic.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AsyncThreadHandler extends Handler {
            final BaseMessageMgr manager;

            AsyncThreadHandler(BaseMessageMgr manager, Looper looper) {
                super(looper);
                this.manager = manager;
            }

            @Override
            public void handleMessage(Message msg) {
                if (msg == null) {
                    return;
                }
                manager.handleAsyncThreadMessage(msg.what, msg.arg1, msg.arg2, msg.getData());
            }

}
