/*
 * Request with command id 169 that addresses one item by uid and vid in the URL and sends no body.
 * It parses the reply into a UserInfoResponse, whose data field holds a VideoItem.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class GetVideoDetailRequest extends BaseRequest {
    private static final long serialVersionUID = 4627850298350042293L;

    private String vid;
    private String uid;

    public GetVideoDetailRequest() {
        super.setCommandId(169);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        // For example, uid "7" and vid "12" give albumSingleUrl + "7/12"; an unset field appears
        // as "null".
        return ServerUrls.albumSingleUrl+uid+"/"+vid;
    }

    @Override
    public String getContentType() {
        // Among the requests below, this is the only one that returns a content type rather than
        // null.
        return "application/json;charset=UTF-8";
    }

    @Override
    public String getHttpEntity() {
        return null;
    }

    @Override
    public Object dePackage(String jsonBody) {
        return new Gson().fromJson(jsonBody, UserInfoResponse.class);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
