/*
 * GET with command id 138 for a paged relation list, with no body; type, page and ts are encoded
 * in the URL, and replies parse as UserFeedResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class VideoFeedRequest extends BaseRequest {

    private static final long serialVersionUID = -7804679078698974555L;

    private int type;
    private int page;
    /**
     * ts starts empty, so the first URL ends with "ts=" rather than "ts=null".
     */
    private String ts = "";

    public VideoFeedRequest() {
        setCommandId(138);
    }

    @Override
    public Object dePackage(String content) {
        return new Gson().fromJson(content, UserFeedResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        return null;
    }

    public int getPage() {
        return page;
    }

    public String getTs() {
        return ts;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getMethod() {
        return HTTP_GET;
    }

    @Override
    public String getUrl() {
        // For example, type 2, page 3 and ts "" give relationListUrl + "/2?page=3&ts=". ts is
        // appended as-is, with no URL encoding.
        return ServerUrls.relationListUrl + "/" + getType() + "?page=" + getPage() + "&ts=" + getTs();
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setType(int type) {
        this.type = type;
    }

}
