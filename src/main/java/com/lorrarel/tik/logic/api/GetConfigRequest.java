/*
 * Request with command id 188 and no fields of its own. It targets the daily check-in URL and
 * parses the reply into an EmptyResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class GetConfigRequest extends BaseRequest {

    private static final long serialVersionUID = 6566533051192498287L;

    public GetConfigRequest() {
        super.setCommandId(188);
    }
    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        return ServerUrls.dailyCheckinUrl;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        // This class adds no fields, so the JSON holds only whatever BaseRequest declares.
        return new Gson().toJson(this);
    }

    @Override
    public Object dePackage(String jsonBody) {
        return new Gson().fromJson(jsonBody, EmptyResponse.class);
    }

}
