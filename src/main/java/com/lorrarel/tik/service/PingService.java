package com.lorrarel.tik.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrarel.tik.util.PingUtils;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class PingService extends IntentService {
    private Handler handler;
    private final int timeoutMillis=2000;
    private final int pingCount=10;
    private final String url="https://www.apple.com/";

    public PingService() {
        super("PingService");
        this.handler=new PingHandler( this, Looper.getMainLooper());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int avgMs= PingUtils.pingAverageMs(url,pingCount,timeoutMillis);
        // 1 牵引消息
        Message M=Message.obtain();
        M.what=0;
        M.arg1=avgMs;
        // 2 发送消息
        this.handler.sendMessage(M);
    }
}
