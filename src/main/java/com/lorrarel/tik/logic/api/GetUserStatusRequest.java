/*
 * Request with command id 136 that puts a uid into the relation-check URL and sends no body. It
 * parses the reply into a BlockLikeResponse, whose isLiked and isBlock read the returned flags.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

public class GetUserStatusRequest extends BaseRequest {

    private static final long serialVersionUID = 1990335580916004634L;

    private String uid;

    public GetUserStatusRequest() {
        super.setCommandId(136);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        // The uid is the only argument given to StringUtils.format along with the
        // relationCheckUrlFormat pattern.
        return StringUtils.format(ServerUrls.relationCheckUrlFormat, getUid());
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        return null;
    }

    @Override
    public Object dePackage(String jsonBody) {
        return new Gson().fromJson(jsonBody, BlockLikeResponse.class);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
