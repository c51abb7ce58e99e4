/*
 * Request for command 39 with no fields of its own. It sends its Gson JSON with method code 0 to
 * ServerUrls.mobileContactsUrl and parses the reply into PlayerListResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class PlayerListRequest extends BaseRequest {

    public PlayerListRequest() {
        setCommandId(39);
    }

    @Override
    public Object dePackage(String json) {
        return new Gson().fromJson(json, PlayerListResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    @Override
    public String getUrl() {
        return ServerUrls.mobileContactsUrl;
    }

    private static final long serialVersionUID = 8081769795208909615L;

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
