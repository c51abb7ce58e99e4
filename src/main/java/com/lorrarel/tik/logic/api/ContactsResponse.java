/*
 * Gson target whose data array holds ContactInfo entries; it is null when the reply has no data
 * key.
 */
package com.lorrarel.tik.logic.api;

public class ContactsResponse extends BaseResponse {
    private static final long serialVersionUID = -8070863546650046109L;
    private ContactInfo[] data;


    public ContactInfo[] getData() {
        return data;
    }

    public void setData(ContactInfo[] data) {
        this.data = data;
    }
}
