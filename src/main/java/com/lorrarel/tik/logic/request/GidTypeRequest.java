/*
 * Request with command id 115 that POSTs gid and type as a JSON body, with the URL built from the
 * type.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

public class GidTypeRequest extends BaseRequest {

    private static final long serialVersionUID = -7008556669583072721L;

    private String gid;
    private int type;

    public GidTypeRequest() {
        setCommandId(115);
    }

    @Override
    public String getHttpEntity() {
        // Gson omits a null gid by default, while an unset type is written as 0.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public String getUrl() {
        // type is the only argument passed to the URL format, so it appears in both the URL and
        // the body.
        return StringUtils.format(ServerUrls.callHistoryDeleteUrlFormat, new Object[]{getType()});
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }


    @Override
    public String getContentType() {
        // Returns null, whereas FidRequest declares a JSON content type for the same kind of Gson
        // body.
        return null;
    }

    @Override
    public Object dePackage(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, GidTypeResponse.class);
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
