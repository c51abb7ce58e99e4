/*
 * Builds a request with command id 101 for the gameUserCardUrl endpoint with method code 0. Its
 * dePackage turns the reply into a ConfigResponse whose data is a RoomData.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class ConfigRequest extends BaseRequest implements Serializable {

    private static final long serialVersionUID = 2775559087924668102L;

    public ConfigRequest() {
        setCommandId(101);
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, ConfigResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    /**
     * The class declares no instance fields of its own, so the JSON holds only fields inherited
     * from BaseRequest, if any.
     */
    @Override
    public String getHttpEntity() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        return ServerUrls.gameUserCardUrl;
    }

}
