/*
 * Request with command id 151 that carries a uid and no body. It fetches from a URL ending in that
 * uid and parses the reply into a VideoGameListResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class GetUserInfoRequest extends BaseRequest {

    private static final long serialVersionUID = -9047557600694968125L;

    private String uid;

    public GetUserInfoRequest() {
        super.setCommandId(151);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        // The uid is appended directly, with no separator added. If uid was never set,
        // concatenation appends the text "null".
        return ServerUrls.allGiftListUrl + getUid();
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        // No body, since the uid travels only in the URL.
        return null;
    }

    @Override
    public Object dePackage(String jsonBody) {
        return new Gson().fromJson(jsonBody, VideoGameListResponse.class);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
