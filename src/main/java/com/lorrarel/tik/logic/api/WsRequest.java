/*
 * Request whose URL comes from ServerUrls.wsUidUrlFormat filled with the current user id. It
 * carries req, seq and sid as public fields. It returns null for the HTTP body, content type and
 * reply decoding, and reports method code 7.
 */
package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

import java.io.Serializable;

public class WsRequest extends BaseRequest implements Serializable {
    private static final long serialVersionUID = -9117612131063668748L;

    public String req;
    public String seq;
    /**
     * Starts as "0" until setSid replaces it.
     */
    public String sid = "0";

    public String getReq() {
        return this.req;
    }

    @Override
    public String getSeq() {
        return this.seq;
    }

    public String getSid() {
        return this.sid;
    }

    @Override
    public String getUrl() {
        // The id is read when getUrl is called, so the URL follows whichever user is current at
        // that moment.
        return StringUtils.format(ServerUrls.wsUidUrlFormat, new Object[]{"" + TIKChatApp.getInstance().getCurrentUserId()});
    }

    public void setReq(String req) {
        this.req = req;
    }

    @Override
    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public Object dePackage(String json) {
        return null;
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
    public int getMethod() {
        return 7;
    }
}
