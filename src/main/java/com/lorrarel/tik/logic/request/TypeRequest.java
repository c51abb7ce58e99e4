/*
 * Fetches a list of BannerInfo entries from activityListUrl with command id 164, method code 0 and
 * no body. A type selector is appended to the URL as a query string.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class TypeRequest extends BaseRequest {

    private int type = 0;

    public TypeRequest() {
        setCommandId(164);
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, ListResponse.class);
    }

    public int getType() {
        return type;
    }

    /**
     * Builds the query string by hand on each call, so type 2 gives activityListUrl + "?type=2".
     * Without a setType call the default 0 is sent.
     */
    @Override
    public String getUrl() {
        return ServerUrls.activityListUrl + "?type=" + type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public String getHttpEntity() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }

}
