/*
 * Exposes the card count nested in a gift-send reply.
 */
package com.lorrarel.tik.logic.api;

public class GiftSendResponse  extends BaseResponse {

    private static final long serialVersionUID = -3296640446897313781L;
    private CardCountData data;

    /**
     * Null when the reply had no data object.
     */
    public String getCardCount() {
        return data != null ? data.getCardCount():null;
    }

}
