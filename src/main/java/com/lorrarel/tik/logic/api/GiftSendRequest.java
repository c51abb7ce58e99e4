/*
 * Sends a gift under command id 145. Gson writes the sender, receiver, gift, count and gid fields
 * as this object's JSON, and the reply becomes a GiftSendResponse carrying a card count.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class GiftSendRequest extends BaseRequest {

    private static final long serialVersionUID = 704167272696988209L;

    private String sendId;
    private String receiveId;
    private String giftId;
    /**
     * Kept as a String, so Gson sends the count quoted, e.g. "3" rather than 3. Every field left
     * null is omitted from the body.
     */
    private String num;
    private String gid;

    public GiftSendRequest(){
        setCommandId(145);

    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, GiftSendResponse.class);
    }

    public String getContentType() {
        return null;
    }

    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    public int getMethod() {
        return 1;
    }

    public String getUrl() {
        return ServerUrls.sendGiftUrl;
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
}
