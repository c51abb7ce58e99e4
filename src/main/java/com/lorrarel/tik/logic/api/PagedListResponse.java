/*
 * Holds a page of ChatUser entries plus a more value, which Gson fills from the JSON keys data and
 * more; keys missing from the JSON leave them null.
 */
package com.lorrarel.tik.logic.api;

public class PagedListResponse extends BaseResponse {

    private static final long serialVersionUID = -1599841843005298319L;

    private String more;
    private ChatUser[] data;

    public ChatUser[] getData() {
        return data;
    }

    public String getMore() {
        return more;
    }

    public void setData(ChatUser[] list) {
        this.data = list;
    }

    public void setMore(String more) {
        this.more = more;
    }

}
