/*
 * Sends a JSON body holding an fid to a fixed URL and parses the reply into a MatchCallResponse,
 * whose getData fills call defaults.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;


public class FidQueryRequest extends BaseRequest {
    private static final long serialVersionUID = 1867609251435401192L;

    public FidQueryRequest(){
        setCommandId(184);
    }
    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Object dePackage(String arg0) {
        return new Gson().fromJson(arg0, MatchCallResponse.class);
    }

    /**
     * Insertion-ordered body map; setFid puts or replaces the fid key, and if setFid is never
     * called getHttpEntity yields an empty object {}.
     */
    private HashMap<String,Object> bodyMap=new LinkedHashMap<String,Object>();
    @Override
    public String getHttpEntity() {
        return new Gson().toJson(bodyMap);
    }

    @Override
    public String getUrl() {
        return ServerUrls.matchCallUrl;
    }

    public void setFid(String fid) {
        bodyMap.put("fid",fid);
    }

    @Override
    public String getContentType() {
        return "application/json;charset=UTF-8";
    }
}
