/*
 * Handler bound to a given looper. Its helpers take a pooled Message targeting this handler, fill
 * what, arg1, arg2 and a Bundle into it, and queue it either at once or after a delay.
 */
package com.lorrarel.tik.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ThreadHandler extends Handler {

    protected ThreadHandler(Looper looper) {
        super(looper);
    }

    public void sendMessageWithDelay(int what, int arg1, int arg2, Bundle data, long delay) {
        Message message = this.obtainMessage(what);
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.setData(data);
        this.sendMessageDelayed(message, delay);
    }

    public void sendMessage(int what, int arg1, int arg2, Bundle data) {
        this.sendMessageWithDelay(what, arg1, arg2, data, 0L);
    }
}
