/*
 * Sends one vid as a JSON map under command id 162 and reads the reply into a VideoStatusResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class VideoStatusRequest  extends BaseRequest {

    private static final long serialVersionUID = 3745696532133886588L;
    /**
     * Holds at most the vid key, so the body is {} until setVid runs and {"vid":"..."} afterwards.
     */
    private Map<String, String> params = new LinkedHashMap<String, String>();


    public VideoStatusRequest(){
        setCommandId(162);

    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, VideoStatusResponse.class);
    }

    public String getContentType() {
        return "application/json;charset=UTF-8";
    }


    public String getHttpEntity() {
        return new Gson().toJson(params);
    }

    public int getMethod() {
        return 1;
    }

    public String getUrl() {
        return ServerUrls.videoDislikeUrl;
    }

    public String getVid() {
        // Returns null until setVid is called, and "" if it was given empty input.
        return   params.get("vid");
    }

    public void setVid(String vid) {
        // StringUtils.isEmpty input is stored as "", which keeps the vid key in the body.
        if(StringUtils.isEmpty(vid)) {
            params.put("vid","");
        }else {
            params.put("vid", vid);
        }
    }
}
