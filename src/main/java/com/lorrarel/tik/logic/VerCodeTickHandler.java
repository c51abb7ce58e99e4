/*
 * Drives the verification-code countdown kept in LogicAuth. Each handled message posts a
 * VerCodeTickEvent and then schedules the next tick one second later through
 * auth.countdownHandler. It stops once countdownSeconds drops below zero, which clears
 * countdownActive.
 */
package com.lorrarel.tik.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.greenrobot.eventbus.EventBus;

class VerCodeTickHandler extends Handler {
    final LogicAuth auth;

    VerCodeTickHandler(LogicAuth logicAuth, Looper myLooper) {
        super(myLooper);
        this.auth = logicAuth;
    }

    @Override
    public void handleMessage(Message msg) {
        LogicAuth.VerCodeTickEvent event = new LogicAuth.VerCodeTickEvent();
        // what 1 posts the current value and then decrements it. For example, 1 posts 1 and leaves
        // 0; the next tick posts 0 and leaves -1, which stops the countdown. Any other what forces
        // 0, posts 0 and schedules one more tick.
        if (msg.what == 1) {
            LogicAuth logicAuth = this.auth;
            int i = logicAuth.countdownSeconds;
            logicAuth.countdownSeconds = i - 1;
            event.setSeconds(i);
        } else {
            this.auth.countdownSeconds = 0;
            event.setSeconds(this.auth.countdownSeconds);
        }
        EventBus.getDefault().post(event);
        if (this.auth.countdownSeconds < 0) {
            this.auth.countdownActive = false;
        } else if (this.auth.countdownHandler != null) {
            this.auth.countdownHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }
}
