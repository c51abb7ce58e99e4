/*
 * Uploads an array of ContactItem under command id 78. Gson writes this object, so the array goes
 * under the key contacts, and the reply becomes a ContactUploadResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class ContactUploadRequest extends BaseRequest {

    private static final long serialVersionUID = 7989719465414183697L;

    /**
     * If this is left null, Gson's default settings omit it from the JSON; an empty array is sent
     * as [].
     */
    private ContactItem[] contacts;

    public ContactUploadRequest(){
        setCommandId(78);

    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res,ContactUploadResponse.class);
    }

    public ContactItem[] getContacts() {
        return contacts;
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
        return ServerUrls.facebookContactsUrl;
    }



    public void setContacts(ContactItem[] contacts) {
        this.contacts = contacts;
    }
}
