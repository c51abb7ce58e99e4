/*
 * Sends gid, tid, fid, num and remoteStream as a JSON body under command id 179, and parses the
 * reply into RemoteStreamResponse, whose getRemoteStream reads the stream value back. The body is
 * this object serialized at the moment getHttpEntity runs, so the setters must come first.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class RemoteStreamRequest extends BaseRequest implements Serializable{
    private static final long serialVersionUID = 2513338959123714646L;

    private String gid;

    private String tid;

    private String fid;

    /**
     * num starts as "1" and is sent with that value unless setNum replaces it. Setting it to null
     * drops the key from the JSON, because Gson skips null fields by default.
     */
    private String num = "1";

    private String remoteStream;


    public RemoteStreamRequest() {
        setCommandId(179);
    }

    @Override
    public Object dePackage(String res)
    {
        Gson gson = new Gson();
        return gson.fromJson(res, RemoteStreamResponse.class);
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

    public String getNum() {
        return num;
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

    @Override
    public String getUrl() {
        return ServerUrls.fakeGameAddTimeUrl;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRemoteStream(String remoteStream) {
        this.remoteStream = remoteStream;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

}
