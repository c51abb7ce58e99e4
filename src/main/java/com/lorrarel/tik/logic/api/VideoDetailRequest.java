/*
 * GET with command id 160 for a single video, with no body; the video is addressed by appending
 * vid to the statistics URL, and the reply is parsed as VideoDetailResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class VideoDetailRequest extends BaseRequest {

    private static final long serialVersionUID = -5635463364083612918L;
    private String vid;

    public VideoDetailRequest() {
        setCommandId(160);
    }

    @Override
    public Object dePackage(String content) {
        return new Gson().fromJson(content, VideoDetailResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return null;
    }

    @Override
    public String getUrl() {
        // With vid "abc" the URL is videoStatisticsUrl + "/abc"; if vid was never set, string
        // concatenation yields "/null".
        return ServerUrls.videoStatisticsUrl + "/" + vid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public String getContentType() {
        return CONTENT_TYPE_GSON;
    }

    @Override
    public int getMethod() {
        return HTTP_GET;
    }

}
