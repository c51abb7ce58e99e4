/*
 * Holds one shared instance whose init gets the system NotificationManager, starts a background
 * HandlerThread and binds a NotificationHandler to that thread's looper, storing it in a static
 * field. sendHeartbeat sends message 0 only when the handler exists and has no 0 message pending,
 * so repeated calls do not start parallel heartbeat loops. Before init runs, getHandler returns
 * null and sendHeartbeat does nothing.
 */
package com.lorrarel.tik.service;

import android.app.NotificationManager;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import com.lorrarel.tik.core.TIKChatApp;

//单件模式
public class BackgroundService {
    private static BackgroundService mIsn = new BackgroundService();
    public static BackgroundService getInstance() {
        return  mIsn;
    }

    private NotificationManager notificationManager = null;

    private static NotificationHandler handler = null;

    volatile private static Looper looper = null;

    public static NotificationHandler getHandler() {
        return handler;
    }

    public static void sendHeartbeat() {
        if (handler != null && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    public void init(Context context) {

        // 1 Init NotificationManager
        if (this.notificationManager == null) {
            this.notificationManager=(NotificationManager)
                    context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // 2 Init HandlerThread
        HandlerThread thread = new HandlerThread("HService");
        thread.setName("HServiceThread");
        thread.start();
        android.os.Process.myPid();
        // 3 obtain the handler thread's looper
        this.looper=thread.getLooper();
        // Each init call starts another thread and replaces the static handler with one bound to
        // the new looper.
        handler =new NotificationHandler(this.looper,this.notificationManager, TIKChatApp.getAppContext());
    }
}
