/*
 * Plain bean pairing an fbId with a linkedUid. Gson reads and writes both fields by name when
 * these items are the elements of the contact upload request and reply arrays.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;

public class ContactItem implements Serializable {

    private static final long serialVersionUID = -8829922434938968110L;
    private String fbId;
    private String linkedUid;

    public ContactItem() {
    }

    public String getFbId() {
        return this.fbId;
    }

    public String getLinkedUid() {
        return this.linkedUid;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setLinkedUid(String linkedUid) {
        this.linkedUid = linkedUid;
    }

}
