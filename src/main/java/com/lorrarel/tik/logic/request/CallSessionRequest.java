/*
 * Sends gid, tid, fid and typeId as a JSON body under command id 95 to ServerUrls.anchorCallUrl,
 * and parses the reply into CallSessionResponse. Unlike in CallJoinRequest, typeId here is a
 * String, so an unset value is omitted from the JSON instead of being sent as 0.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class CallSessionRequest extends BaseRequest implements Serializable{
    private static final long serialVersionUID = -8042872009886544944L;


    private String gid;

    private String tid;

    private String fid;

    private String typeId;



    public CallSessionRequest() {
        setCommandId(95);
    }

    @Override
    public Object dePackage(String res)
    {
        Gson gson = new Gson();
        return gson.fromJson(res, CallSessionResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    public String getFid() {
        return fid;
    }

    public String getGid() {
        return gid;
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    public String getTid() {
        return tid;
    }

    public String getTypeId() {
        return typeId;
    }

    @Override
    public String getUrl() {
        return ServerUrls.anchorCallUrl;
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
