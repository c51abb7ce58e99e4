/*
 * Carries gid, tid, fid, remoteStream and typeId as a JSON body under command id 180. The reply is
 * parsed into CallJoinResponse, whose errdata field holds error details. The setters must run
 * before getHttpEntity, which serializes the object as it stands.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class CallJoinRequest extends BaseRequest implements Serializable{
    private static final long serialVersionUID = -1894084830911376604L;


    private String gid;

    private String tid;

    private String fid;

    private String remoteStream;

    private int typeId;

    public CallJoinRequest() {
        setCommandId(180);
    }

    @Override
    public Object dePackage(String res)
    {
        Gson gson = new Gson();
        return gson.fromJson(res, CallJoinResponse.class);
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

    public String getRemoteStream() {
        return remoteStream;
    }

    public String getTid() {
        return tid;
    }

    public int getTypeId() {
        return typeId;
    }

    @Override
    public String getUrl() {
        return ServerUrls.fakeGameOverTimeUrl;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setRemoteStream(String remoteStream) {
        this.remoteStream = remoteStream;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

}
