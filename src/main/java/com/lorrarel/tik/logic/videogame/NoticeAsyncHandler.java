/*
 * Runs messages on the looper it is built with and hands each non-null message's what, arg1, arg2
 * and data bundle to the notice manager's handleAsyncThreadMessage.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class NoticeAsyncHandler extends Handler {
    final VideoGameNoticeMgr owner;

    NoticeAsyncHandler(VideoGameNoticeMgr videoGameNoticeMgr, Looper looper) {
        super(looper);
        this.owner = videoGameNoticeMgr;
    }

    @Override
    public void handleMessage(Message message) {
        if (message != null) {
            this.owner.handleAsyncThreadMessage(message.what, message.arg1, message.arg2, message.getData());
        }
    }
}
