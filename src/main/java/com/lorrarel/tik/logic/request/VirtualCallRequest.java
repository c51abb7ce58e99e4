/*
 * Requests a fixed URL with a null entity and parses the reply into VirtualCallResponse, whose
 * data is a ProfileSnapshot.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class VirtualCallRequest extends BaseRequest{
    private static final long serialVersionUID = -6853681958375728360L;

    public VirtualCallRequest(){
        setCommandId(190);
    }

    @Override
    public int getMethod() {
        return 0;
    }
    @Override
    public String getContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public Object dePackage(String arg0) {
        // A fresh Gson parses each reply; if the JSON lacks data, the response's data stays null.
        return (new Gson()).fromJson(arg0, VirtualCallResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return null;
    }
    @Override
    public String getUrl() {
        return ServerUrls.viewerFakeCallUrl;
    }

}
