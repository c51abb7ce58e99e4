/*
 * Reply to PlayerListRequest: the inherited envelope fields plus a ContactInfo array read from the
 * JSON key data.
 */
package com.lorrarel.tik.logic.api;

public class PlayerListResponse extends BaseResponse {
    private static final long serialVersionUID = 5663287999483903095L;
    private ContactInfo[] data;

    public ContactInfo[] getData() {
        return data;
    }

    public void setData(ContactInfo[] data) {
        this.data = data;
    }
}
