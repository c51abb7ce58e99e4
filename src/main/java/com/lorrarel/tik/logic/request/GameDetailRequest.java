/*
 * Fetches details for one gid under command id 182 with no body, and parses the reply into
 * ItemResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class GameDetailRequest extends BaseRequest {

    private static final long serialVersionUID = 1997672501238716703L;

    private String gid;

    public GameDetailRequest() {
        setCommandId(182);
    }

    @Override
    public Object dePackage(String res) {
        Gson gson = new Gson();
        return gson.fromJson(res, ItemResponse.class);
    }

    @Override
    public String getContentType() {
        return "application/json;charset=UTF-8";
    }

    public String getGid() {
        return gid;
    }

    @Override
    public String getHttpEntity() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        // gid is appended as is after "?gid=". With gid "42" the URL is the base plus "?gid=42",
        // and an unset gid yields "?gid=null" through string concatenation.
        String url = ServerUrls.gameHeartbeatUrl;
        return url + "?gid=" + gid;
    }

    public void setGid(String val) {
        gid = val;
    }
}
