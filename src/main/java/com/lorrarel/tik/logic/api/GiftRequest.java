/*
 * Request for command 175 whose five string fields, filled through setters, become the Gson JSON
 * body. It is sent with method code 1 to ServerUrls.askGiftUrl.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class GiftRequest extends BaseRequest {
    private static final long serialVersionUID = 704167272696988209L;
    private String gid;
    private String giftId;
    /**
     * The count is kept as a string, so it is serialized as a JSON string, e.g. "3" and not 3.
     */
    private String num;
    private String receiveId;
    private String sendId;

    public GiftRequest() {
        setCommandId(175);
    }

    @Override
    public Object dePackage(String json) {
        // Replies are parsed into CardCountResponse rather than a gift-specific type, so callers
        // must cast dePackage's result to that class.
        return new Gson().fromJson(json, CardCountResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    @Override
    public String getUrl() {
        return ServerUrls.askGiftUrl;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
