/*
 * Polls manager.sendList every 50 ms while wsMessageLooper is true. While the app is both visible
 * and running, it sends each queued WsRequest body over manager.ws. A sent request is removed; a
 * failed send clears ws, stops the loop and reports error 1 for that request's seq.
 */
package com.lorrarel.tik.net;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.api.WsRequest;

class WsSendLoop implements Runnable {

    final HttpRequestManager manager;

    WsSendLoop(HttpRequestManager manager) {

        this.manager = manager;
    }

    @Override
    public void run() {

        while (manager.wsMessageLooper) {
            for (int i = 0; i < manager.sendList.size(); i++) {
                if (TIKChatApp.isVisible() && TIKChatApp.isRunning()) {
                    String body = ((WsRequest) manager.sendList.get(i)).getHttpEntity();

                    ULog.logSimple("eventbus-ws send content=" + body);
                    try {
                        manager.ws.send(body);
                        // Removing at i shifts the next entry into slot i, and the loop then
                        // increments i. That entry therefore waits for the next pass.
                        manager.sendList.remove(i);
                    } catch (Exception e) {
                        ULog.logException("eventbus-ws send content fail. ", e);
                        manager.ws = null;
                        manager.wsMessageLooper = false;

                        // getSeq must hold an integer string; otherwise parseInt throws
                        // NumberFormatException out of run.
                        manager.reciveWSMessage(1, Integer.parseInt(((WsRequest) manager.sendList.get(i)).getSeq()), null);
                        e.printStackTrace();
                        break;
                    }
                }
            }
            if (manager.wsMessageLooper) {
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {

                }
            }
        }
    }

}
