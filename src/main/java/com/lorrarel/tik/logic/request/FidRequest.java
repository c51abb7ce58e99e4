/*
 * Request with command id 192 that POSTs its fid field as a JSON body to
 * ServerUrls.viewerFakeCallMessageUrl and parses the reply into FidResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class FidRequest extends BaseRequest {

    private static final long serialVersionUID = 6775584398999768349L;

    private String fid;

    public FidRequest() {
        setCommandId(192);
    }

    @Override
    public String getHttpEntity() {
        // Gson serializes this object's non-static, non-transient fields, so fid appears under the
        // key "fid" and serialVersionUID is left out.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public String getUrl() {
        return ServerUrls.viewerFakeCallMessageUrl;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }


    @Override
    public String getContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public Object dePackage(String data) {
        Gson gson = new Gson();
        // JSON fields that neither FidResponse nor its superclass declares are ignored by Gson.
        return gson.fromJson(data, FidResponse.class);
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

}
