/*
 * Sends command 106 to changeCoverUrl with method code 1. Its only own field, vcr_01, is
 * serialized by Gson under that same key, and the reply is parsed into VcrResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class VcrRequest extends BaseRequest implements Serializable {

    private static final long serialVersionUID = -5386790210888419422L;

    private String vcr_01;

    public VcrRequest() {
        setCommandId(106);
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, VcrResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    /**
     * Gson drops null fields by default, so if setVcr_01 was never called the body has no vcr_01
     * key.
     */
    @Override
    public String getHttpEntity() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getUrl() {
        return ServerUrls.changeCoverUrl;
    }

    public String getVcr_01() {
        return vcr_01;
    }

    public void setVcr_01(String vcr_01) {
        this.vcr_01 = vcr_01;
    }

}
