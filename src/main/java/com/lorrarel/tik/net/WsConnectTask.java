/*
 * Opens a WebSocket on whatever thread runs it, using the manager's client and request, with a
 * WsListener that reports back to the manager.
 */
package com.lorrarel.tik.net;

import okhttp3.Request;

class WsConnectTask implements Runnable {

    final HttpRequestManager manager;

    WsConnectTask(HttpRequestManager manager) {

        this.manager = manager;
    }

    @Override
    public void run() {
        Request request = manager.buildRequest(null);
        manager.client.newWebSocket(request, new WsListener(this));

    }

}
