package com.lorrarel.tik.logic.api;

import java.io.Serializable;

/**
 * One phone contact as uploaded with ContactsRequest and returned in ContactsResponse and
 * PlayerListResponse. Also stored locally (ObjectStore type 3) to know which numbers were sent.
 */
public class ContactInfo implements Serializable {
    private static final long serialVersionUID = 6069536462262306839L;
    private String name;
    private String phoneNumber;

    public ContactInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
