package com.lorrarel.tik.logic.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One phone-book entry read from the device contacts: display name, number and photo. The photo
 * is transient, so a list of contacts can travel in a Bundle.
 */
public class Contact implements Serializable {
    private static final long serialVersionUID = 3874601936227425318L;
    private String name;
    private String phoneNo;
    private transient Bitmap photo;

    public Contact() {
    }

    public Contact(String name, String phoneNo, Bitmap photo) {
        this.name = name;
        this.phoneNo = phoneNo;
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * Null when the contact has no photo.
     */
    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }
}
