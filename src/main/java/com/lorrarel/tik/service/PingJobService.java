/*
 * For each enqueued work item, measures the average ping time to a fixed URL over ten attempts
 * with a 2000 ms timeout each. The result goes as arg1 of a what-0 message to a PingJobHandler on
 * the main looper, which posts it as an event.
 */
package com.lorrarel.tik.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.JobIntentService;

import com.lorrarel.tik.util.PingUtils;

public class PingJobService  extends JobIntentService {

    private Handler handler;
    private final int timeoutMillis=2000;
    private final int pingCount=10;
    private final String url="https://www.apple.com/";

    public PingJobService() {
        this.handler=new PingJobHandler( this, Looper.getMainLooper());
    }

    public static void enqueuePing(Context context, Intent work) {
        // JobIntentService needs one job id per service class, so all ping work is enqueued under
        // 10010.
        enqueueWork(context, PingJobService.class, 10010, work);
    }



    @Override
    protected void onHandleWork(Intent intent) {
        int avgMs= PingUtils.pingAverageMs(url,pingCount,timeoutMillis);
        // 1 牵引消息
        Message M=Message.obtain();
        M.what=0;
        M.arg1=avgMs;
        // 2 发送消息
        this.handler.sendMessage(M);
    }
}
