/*
 * Sends a call status update under command id 86 as a JSON object built from a string map rather
 * than from the object's fields. Each setter stores its value in a field, which the getters read,
 * and also in body, which getHttpEntity serializes. The reply becomes CallStatusResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class CallStatusRequest extends BaseRequest implements Serializable{
    private static final long serialVersionUID = -1894084830911376604L;


    private String gid;

    private String tid;

    private String fid;

    private int callStatus;

    private int typeId;

    /**
     * LinkedHashMap keeps insertion order, so the JSON keys appear in the order the setters were
     * first called, and setting a key again replaces its value in place. Example: setTypeId(2)
     * then setCallStatus(1) gives {"typeId":"2","callStatus":"1"}.
     */
    private Map<String,String> body = new LinkedHashMap<>();


    public CallStatusRequest() {
        setCommandId(86);
    }

    @Override
    public Object dePackage(String res)
    {
        Gson gson = new Gson();
        return gson.fromJson(res, CallStatusResponse.class);
    }

    public int getCallStatus() {
        return callStatus;
    }

    @Override
    public String getContentType() {
        return "application/json;charset=UTF-8";
    }

    public String getFid() {
        return fid;
    }

    public String getGid() {
        return gid;
    }

    @Override
    public String getHttpEntity() {
        // Only the map is serialized; the gid, tid, fid, callStatus and typeId fields never reach
        // the body themselves.
        return new Gson().toJson(body);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    public String getTid() {
        return tid;
    }

    public int getTypeId() {
        return typeId;
    }

    @Override
    public String getUrl() {
        return ServerUrls.viewerCloseUrl;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
        // Integers are stored as text, so the server receives "1" rather than the number 1.
        body.put("callStatus",""+callStatus);
    }

    public void setFid(String fid) {
        this.fid = fid;
        body.put("fid",fid);
    }

    public void setGid(String gid) {
        this.gid = gid;
        body.put("gid",gid);
    }

    public void setTid(String tid) {
        this.tid = tid;
        body.put("tid",tid);
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
        body.put("typeId",""+typeId);
    }


}
