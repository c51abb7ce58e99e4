/*
 * Sends command 96 to the anchorQuitUrl endpoint with method code 1. The body is Gson JSON built
 * from this object's fid, gid, tid and typeId. The reply is parsed into an ErrorResponse that may
 * carry CallErrorData.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class FidGidRequest extends BaseRequest {
    public FidGidRequest() {
        setCommandId(96);
    }

    private static final long serialVersionUID = -8620254549674411138L;
    private String fid;
    private String gid;
    private String tid;
    /**
     * Has a setter but no getter. Gson reads the field reflectively, so it is still sent whenever
     * it is not null.
     */
    private String typeId;

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, ErrorResponse.class);
    }

    public String getFid() {
        return fid;
    }

    public String getGid() {
        return gid;
    }

    /**
     * Null fields are dropped under Gson's default settings, so unset ids are absent from the body
     * rather than sent as null.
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

    public String getTid() {
        return tid;
    }

    @Override
    public String getUrl() {
        return ServerUrls.anchorQuitUrl;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }



    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
