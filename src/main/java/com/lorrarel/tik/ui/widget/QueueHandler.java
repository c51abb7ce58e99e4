/*
 * Drives the tip popup queue on the looper it is given. Message 0 shows the queue head and
 * schedules its dismissal, and message 1 dismisses by the id in arg1. When the queue is empty,
 * message 0 clears the manager's showing flag and current id.
 */
package com.lorrarel.tik.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class QueueHandler extends Handler {
    final TipPopupManager manager;

    QueueHandler(TipPopupManager manager, Looper looper) {
       super(looper);
       this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Other values of what are ignored. For example, with ids 0 and 1 queued, message 0 shows
        // id 0 and posts message 1 with arg1 0 after 3000 ms. That dismissal removes id 0 and
        // posts message 0, which then shows id 1.
        int i = msg.what;
        if (i != 0) {
            if (i == 1) {
                this.manager.dismissMessage(msg.arg1);
            }

        } else {
            if (this.manager.messageQueue.size() > 0) {
              manager.showing = true;
                TipPopupManager tipManager = this.manager;
                if (tipManager.showMessage(tipManager.messageQueue.get(0))) {
                    //record the current message id, for dismiss purpose
                    TipPopupManager current = this.manager;
                    current.currentId = current.messageQueue.get(0).getId();
                    //in the queue, so in 3 seconds will try to dismiss the current
                    Message msgDismiss = new Message();
                    msgDismiss.what = 1;
                    msgDismiss.arg1 = this.manager.messageQueue.get(0).getId();
                    this.sendMessageDelayed(msgDismiss, 3000);

                } else {
                  //not shown, retry in 100 ms
                  sendEmptyMessageDelayed(0, 100);
                }
            } else {
                this.manager.showing = false;
                this.manager.currentId = -1;
            }
        }
    }
}
