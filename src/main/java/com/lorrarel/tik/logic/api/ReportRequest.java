/*
 * Builds a JSON POST with command id 165 to the share callback URL. The body is a string map whose
 * keys f, type and url are filled by setResult, setType and setUrl, and the reply is parsed as
 * ReportResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.videogame.model.VideoItem;

import java.util.HashMap;
import java.util.Map;

public class ReportRequest extends BaseRequest {

    private static final long serialVersionUID = 3846803494735551523L;

    private Map<String, String> params = new HashMap<>();
    /**
     * item is held for callers only; getHttpEntity serializes params alone, so the item never
     * reaches the body.
     */
    private VideoItem item;

    public ReportRequest() {
        setCommandId(165);
    }

    @Override
    public Object dePackage(String content) {
        return new Gson().fromJson(content, ReportResponse.class);
    }

    @Override
    public String getHttpEntity() {

        return new GsonBuilder().disableHtmlEscaping().create().toJson(params);
    }

    public VideoItem getItem() {
        return item;
    }

    @Override
    public String getUrl() {
        return ServerUrls.callbackShareUrl;
    }

    public void setItem(VideoItem item) {
        this.item = item;
    }

    public void setResult(String result) {
        params.put("f", result);
    }

    public void setType(String type) {
        params.put("type", type);
    }

    /**
     * This sets the url entry inside the body; the request's target stays the fixed address
     * returned by getUrl.
     */
    public void setUrl(String url) {
        params.put("url", url);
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
