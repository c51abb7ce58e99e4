/*
 * Fetches a per-user value: the uid is appended to the profile-coin URL, and the reply is parsed
 * into SocoNumResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class SocoNumRequest extends BaseRequest {

    private static final long serialVersionUID = 2746892428263641365L;
    private String uid;

    public SocoNumRequest() {
        setCommandId(163);
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, SocoNumResponse.class);

    }

    public String getUid() {
        return uid;
    }

    @Override
    public String getUrl() {
        // uid is appended as-is, without URL encoding, and a null uid turns into the text null.
        return ServerUrls.profileCoinUrl + uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public String getHttpEntity() {
        // No body is sent; the request carries its data only in the URL.
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
