/*
 * Requests a list with no parameters from a fixed URL and parses the reply into ArrayDataResponse,
 * an array of WaitingUser.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;


public class ItemListRequest extends BaseRequest {
    private static final long serialVersionUID = -711776846025932798L;

    public ItemListRequest() {
        setCommandId(168);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Object dePackage(String arg0) {
        return (new Gson()).fromJson(arg0, ArrayDataResponse.class);
    }

    @Override
    public String getHttpEntity() {
        // This class declares no fields of its own, so the serialized body holds only inherited
        // state.
        return new Gson().toJson(this);
    }

    @Override
    public String getUrl() {
        return ServerUrls.checkCallUrl;
    }

    @Override
    public String getContentType() {
        return null;
    }
}
