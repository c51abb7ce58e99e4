package com.lorrarel.tik.logic.model;

import com.lorrarel.tik.logic.api.ChatUser;
import com.lorrarel.tik.logic.api.ContactInfo;

import java.io.Serializable;

/**
 * One row of the contact and user lists LogicUserOperate keeps: built from a user the server
 * returned or from an uploaded phone contact, with a selection flag.
 */
public class ContactItem implements Serializable {
    private static final long serialVersionUID = -1184939152400727155L;
    private String uid;
    private String name;
    private String avatarUrl;
    private String phoneNumber;
    private boolean choosed;

    public ContactItem(ChatUser user) {
        if (user != null) {
            this.uid = user.getUid();
            this.name = user.getName();
            this.avatarUrl = user.getAvatarUrl();
            this.phoneNumber = user.getPhoneNumber();
        }
    }

    public ContactItem(ContactInfo info) {
        if (info != null) {
            this.name = info.getName();
            this.phoneNumber = info.getPhoneNumber();
        }
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
