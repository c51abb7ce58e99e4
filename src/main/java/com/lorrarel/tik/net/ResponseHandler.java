/*
 * Runs on the given looper and routes each finished HTTP result back to whoever registered it in
 * the manager's obss map, keyed by msg.what. A -1010 result instead sets the running state to 0,
 * signs out through LogoutHelper.logoutAll and opens the login page. Otherwise, any attach payload
 * in the response is shown and the pending entry is looked up; unless arg1 is 0x23, the entry is
 * also removed. A new message carrying req, resp and result then goes to that entry's observer.
 */
package com.lorrarel.tik.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogoutHelper;
import com.lorrarel.tik.logic.PopupDispatcher;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.ui.PageRouter;

class ResponseHandler extends Handler {

    final HttpRequestManager manager;

    ResponseHandler(HttpRequestManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null && msg.getData() != null && manager.obss != null) {
            // -1010: session no longer authorized
            if (msg.what == -1010) {
                TIKChatApp.setRunningState(0);
                LogoutHelper.logoutAll();
                PageRouter.openLogin();
            } else {
                BaseResponse resp = (BaseResponse) msg.getData().getSerializable("resp");

                if (resp != null) {
                    PopupDispatcher.getInstance().showAttach(resp.attach);
                }
                int returnKey = 0;
                HttpRequestManager.PendingRequest pendingRequest;
                // The heartbeat thread adds to obss too, so reading and removing hold its lock.
                synchronized (manager) {
                    pendingRequest = manager.obss.get(msg.what);
                    // With arg1 0x23 the entry stays in obss, so a later message with the same
                    // what still finds it. The reply then uses 0x23 as its what instead of the
                    // entry's cmdId.
                    if (msg.arg1 == 0x23) {
                        returnKey = 0x23;
                    } else {
                        if (pendingRequest != null) {
                            returnKey = pendingRequest.cmdId;
                            manager.obss.remove(msg.what);
                        }
                    }
                }

                if (pendingRequest != null) {
                    // A fresh Message is built because the looper recycles msg once handleMessage
                    // returns, so msg cannot be forwarded itself.
                    Message message = new Message();
                    message.what = returnKey;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("req", msg.getData().getSerializable("req"));
                    bundle.putSerializable("resp", msg.getData().getSerializable("resp"));
                    bundle.putInt("result", msg.getData().getInt("result"));
                    message.setData(bundle);
                    pendingRequest.obs.sendToAsynThread(message);
                }
            }
        }
    }
}
