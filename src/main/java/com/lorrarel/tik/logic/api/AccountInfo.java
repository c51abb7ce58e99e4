package com.lorrarel.tik.logic.api;

import java.io.Serializable;

/**
 * Account data in ProfileResponse, the reply to a pin-code sign-in. A missing uId or "0" means
 * no account exists yet for the number, and the user goes on to registration.
 */
public class AccountInfo implements Serializable {

    private static final long serialVersionUID = -2012570186634520372L;
    private String uId;

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
