/*
 * Unpacks each message delivered on the given looper's thread into what, arg1, arg2 and its data
 * bundle and hands them to VideoGameChatLogic.handleAsyncThreadMessage; a null message is dropped.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AsyncMessageHandler extends Handler {

    final VideoGameChatLogic callback;

    AsyncMessageHandler(VideoGameChatLogic callback, Looper looper) {
        super(looper);

        this.callback = callback;
    }

    @Override
    public void handleMessage(Message m) {
        if (m == null) {
            return;
        }

        callback.handleAsyncThreadMessage(m.what, m.arg1, m.arg2, m.getData());
    }

};
