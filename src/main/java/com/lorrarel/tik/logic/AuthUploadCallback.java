/*
 * Hands a finished upload's token on to a head-image upload. Only onComplete acts: when its reqId
 * matches LogicAuth's pendingHeadImgUrl, it stores the token and starts the upload. Progress,
 * start and failure calls are ignored.
 */
package com.lorrarel.tik.logic;

import com.lorrarel.tik.net.UploadCallback;
import com.lorrarel.tik.util.StringUtils;

class AuthUploadCallback implements UploadCallback {
    final LogicAuth auth;

    AuthUploadCallback(LogicAuth logicAuth) {
        this.auth = logicAuth;
    }

    @Override
    public void onProgress(int percent, String reqId) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(String token, String reqId) {
        // Results with a blank request id, or with an id for some other request, are dropped.
        if (!StringUtils.isBlank(reqId) && reqId.equals(this.auth.pendingHeadImgUrl)) {
            this.auth.pendingUploadInfo = token;
            LogicFileUpload.getInstance().uploadHeadImage((byte) 1, token);
        }
    }

    @Override
    public void onFail() {
    }
}
