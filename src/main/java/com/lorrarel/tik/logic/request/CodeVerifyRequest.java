/*
 * Sends a code to a fixed URL as a URL parameter and parses the reply into an AccountBindResponse.
 * The entity is null, so the code travels only through the parameter added in setCode.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;


public class CodeVerifyRequest extends BaseRequest {
    private static final long serialVersionUID = -4573855373000498597L;

    private String code;

    public CodeVerifyRequest() {
        setCommandId(116);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Object dePackage(String arg0) {
        return (new Gson()).fromJson(arg0, AccountBindResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getUrl() {
        return ServerUrls.userDiamondUrl;
    }

    public void setCode(String code) {
        this.code = code;
        String value = code;
        // A null code is stored but not passed to addUrlParams, so no code parameter is added for
        // it.
        if (value != null)
            addUrlParams("code", value);
    }

    @Override
    public String getContentType() {
        return null;
    }
}
