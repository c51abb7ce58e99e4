/*
 * Used by PingJobService on the main looper: each message's arg1, the measured average in
 * milliseconds, becomes the result of a PingEvent posted to the default EventBus; message.what is
 * not checked.
 */
package com.lorrarel.tik.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.ui.event.PingEvent;

import org.greenrobot.eventbus.EventBus;

class PingJobHandler extends Handler {
    final PingJobService service;
    PingJobHandler(PingJobService PingJobService, Looper looper) {
        super(looper);
        this.service = PingJobService;
    }

    @Override
    public void handleMessage(Message message) {
        // 1 处理事件
        int avg=message.arg1;
        EventBase event =new PingEvent();
        event.setResult(avg);
        // 2 通知域变
        EventBus.getDefault().post(event);
    }
}
