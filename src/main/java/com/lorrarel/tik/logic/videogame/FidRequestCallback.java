/*
 * Deferred task that, when run, sends a FidRequest for the stored fid through HttpRequestManager,
 * with the VirtualCallMgr receiving the reply. Its event arguments are ignored.
 */
package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.logic.request.FidRequest;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.callback.EventCallback;

class FidRequestCallback implements EventCallback {
    final VirtualCallMgr owner;
    final String fid;
    FidRequestCallback(VirtualCallMgr owner, String fid) {
        this.owner = owner;
        this.fid = fid;
    }

    @Override
    public void onEvent(Object... args) {
        FidRequest request = new FidRequest();
        request.setFid(fid);
        HttpRequestManager.getInstance().request(request, owner);
    }
}
