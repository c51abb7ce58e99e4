/*
 * Sends the ContactInfo array under command id 26 and parses the reply into a ContactsResponse.
 * The body is this object's Gson JSON, with the array keyed contacts.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

/**
 * 上传手机通讯录请求
 */
public class ContactsRequest extends BaseRequest {

    private static final long serialVersionUID = -4265847490594523605L;
    /**
     * Gson's defaults drop a null array from the JSON, while an empty one is sent as [].
     */
    private ContactInfo[] contacts;

    public ContactsRequest(){
        setCommandId(26);
    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, ContactsResponse.class);
    }

    public ContactInfo[] getContacts() {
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
        return ServerUrls.mobileContactsUrl;
    }

    public void setContacts(ContactInfo[] contacts) {
        this.contacts = contacts;
    }
}
