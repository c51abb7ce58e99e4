/*
 * POST with command id 189 to ServerUrls.firebaseLogUrl. The body is this object as Gson JSON,
 * carrying code and the base seq, and replies become VerifyCodeResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class VerifyCodeRequest extends BaseRequest {

    private static final long serialVersionUID = 5283090402365173907L;

    /**
     * code has no getter and leaves this object only through Gson serialization in getHttpEntity.
     */
    private String code;

    public VerifyCodeRequest() {
        setCommandId(189);
    }

    @Override
    public Object dePackage(String content) {
        return new Gson().fromJson(content , VerifyCodeResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    @Override
    public String getUrl() {
        return ServerUrls.firebaseLogUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return HTTP_POST;
    }

}
