package com.lorrarel.tik.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Subclasses receive posted messages either on the main thread or on the shared "thread_common"
 * background thread.
 */
public abstract class AsyncMessageHandler {
    private int                   POPUP_MSG_MAIN;
    Handler                       mainHandle;
    Handler                       asyncHandle;

    public void sendToAsynThread(Message message) {
        this.getAsyncHandle().post(new AsyncThreadTask(this, message));
    }

    public void sendToMainThread(Message message) {
        this.getMainHandle().post(new MainThreadTask(this, message));
    }

    /**
     * delay is in milliseconds, as for Handler.postDelayed.
     */
    public void sendToAsynThread(Message message, long delay) {
        this.getAsyncHandle().postDelayed(new DelayedAsyncThreadTask(this, message), delay);
    }

    public void sendToMainThread(Message message, long delay) {
        this.getMainHandle().postDelayed(new DelayedMainThreadTask(this, message), delay);
    }

    /**
     * Created on first use. Every instance posts to the same "thread_common" thread, so long work
     * here delays all other users of it.
     */
    protected Handler getAsyncHandle() {
        if (this.asyncHandle == null) {
            this.asyncHandle = new Handler(HandlerThreadManager.getLooper("thread_common"));
        }

        return this.asyncHandle;
    }

    /**
     * Created on first use and bound to the main looper.
     */
    protected Handler getMainHandle() {
        if (this.mainHandle == null) {
            this.mainHandle = new Handler(Looper.getMainLooper());
        }

        return this.mainHandle;
    }

    /**
     * By default a message is taken as an HTTP reply: message.what is the request's command id and
     * the data holds "result", "req" and "resp", which go to onResponse.
     */
    public void onAsynThread(Message message) {
        Bundle data = message.getData();
        onResponse(message.what, data.getInt("result"), data.getSerializable("req"), data.getSerializable("resp"));
    }

    public void onMainThread(Message message) {
    }

    /**
     * Receives each reply the default onAsynThread unpacks; subclasses that want replies override
     * it.
     */
    protected void onResponse(int requestId, int resultCode, Object request, Object response) {
    }

    public AsyncMessageHandler() {
        super();
        this.POPUP_MSG_MAIN = -10;
        this.mainHandle = null;
        this.asyncHandle = null;
    }
}
