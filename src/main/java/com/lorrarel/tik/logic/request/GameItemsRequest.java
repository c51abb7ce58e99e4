/*
 * Fetches game items with command id 112, method code 0 and the lvConfigUrl endpoint, sending no
 * body or content type. dePackage maps the reply onto GameItemsResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class GameItemsRequest extends BaseRequest {


    public GameItemsRequest() {
        setCommandId(112);
    }

    private static final long serialVersionUID = -8875373282233110130L;

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, GameItemsResponse.class);
    }

    /**
     * Returns null because the request carries no parameters of its own.
     */
    @Override
    public String getHttpEntity() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        return ServerUrls.lvConfigUrl;
    }

}
