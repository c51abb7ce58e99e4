/*
 * JSON POST with command id 167 to the video statistics URL. The body holds one vids string, and
 * replies are parsed as VideoListResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

import java.util.LinkedHashMap;
import java.util.Map;

public class VideoBatchRequest extends BaseRequest {

    /**
     * LinkedHashMap keeps keys in insertion order in the JSON body.
     */
    private Map<String, String> params = new LinkedHashMap<>();

    public VideoBatchRequest() {
        setCommandId(167);
    }

    @Override
    public Object dePackage(String content) {
        return new Gson().fromJson(content, VideoListResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(params);

    }

    @Override
    public String getUrl() {
        return ServerUrls.videoStatisticsUrl;
    }

    public void setVids(String vids) {
        // A null argument is stored as an empty string, so the vids key always carries a string
        // value.
        params.put("vids", vids == null ? "" : vids);
    }

    @Override
    public String getContentType() {
        return CONTENT_TYPE_GSON;
    }

    @Override
    public int getMethod() {
        return HTTP_POST;
    }

}
