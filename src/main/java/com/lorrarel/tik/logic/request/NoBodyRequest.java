/*
 * GET request with command id 126 to ServerUrls.reportConfigUrl that sends no body and parses the
 * reply into SimpleResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class NoBodyRequest extends BaseRequest {

    private static final long serialVersionUID = -1715562173437773691L;

    public NoBodyRequest() {
        super();
        setCommandId(126);
    }


    @Override
    public String getHttpEntity() {
        // The null body matches the null content type returned below, since the GET carries
        // nothing for a content type to describe.
        return null;
    }

    @Override
    public String getUrl() {
        return ServerUrls.reportConfigUrl;
    }

    @Override
    public int getMethod() {
        // GET
        return 0;
    }

    @Override
    public Object dePackage(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, SimpleResponse.class);
    }


    @Override
    public String getContentType() {
        return null;
    }

}
