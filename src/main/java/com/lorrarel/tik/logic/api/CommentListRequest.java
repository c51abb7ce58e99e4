/*
 * Fetches one page of a video's comments under command id 157. The video id, start id, page and
 * size all go into the URL, the body is null, and the reply becomes a CommentListResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class CommentListRequest extends BaseRequest {

    private static final long serialVersionUID = -8259665315187826937L;
    private String vid;
    private String startId;
    /**
     * With no setter calls, the request asks for page 1 with 20 items.
     */
    private int page = 1;
    private int size = 20;

    public CommentListRequest(){
        setCommandId(157);
    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, CommentListResponse.class);
    }

    public String getContentType() {
        return "application/json;charset=UTF-8";
    }

    public String getHttpEntity() {
        return null;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public String getStartId() {
        return startId;
    }

    public int getMethod() {
        return 0;
    }

    public String getUrl() {
        // Values are concatenated without URL encoding, and a null vid or startId prints as
        // "null". Example: vid "v1", startId "c9" and the defaults give
        // ...v1?startId=c9&page=1&size=20.
        return ServerUrls.videoCommentListUrl + vid + "?startId=" + startId + "&page=" + page + "&size=" + size;
    }

    public String getVid() {
        return vid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartId(String startId) {
        this.startId = startId;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
