/*
 * Gson target whose data array holds the ContactItem entries returned for an upload; data stays
 * null if the reply lacks it.
 */
package com.lorrarel.tik.logic.api;

public class ContactUploadResponse extends BaseResponse {

    private static final long serialVersionUID = 2976672880542502945L;
    private ContactItem[] data;

    public ContactItem[] getData() {
        return data;
    }

    public void setData(ContactItem[] data) {
        this.data = data;
    }
}
