package com.lorrarel.tik.net;

import f.J;

class WsConnectTask implements Runnable {

    final HttpRequestManager manager;

    WsConnectTask(HttpRequestManager manager) {

        this.manager = manager;
    }

    @Override
    public void run() {
        // Each attempt creates a fresh listener bound to this task.
        J request = manager.buildRequest(null);
        manager.client.a(request, new WsListener(this));

    }

}
