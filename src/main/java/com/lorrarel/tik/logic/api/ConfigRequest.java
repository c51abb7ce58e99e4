/*
 * Request for command 31 that sends its own Gson JSON with method code 4 to ServerUrls.signoutUrl.
 * It parses the reply into ConfigResponse, which adds nothing to the BaseResponse envelope.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class ConfigRequest extends BaseRequest {
    private static final long serialVersionUID = 1078724170556715548L;

    public ConfigRequest(){
        setCommandId(31);
    }

    @Override
    public Object dePackage(String json) {
        return new Gson().fromJson(json, ConfigResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    @Override
    public int getMethod() {
        return 4;
    }

    @Override
    public String getUrl() {
        return ServerUrls.signoutUrl;
    }
}
