/*
 * Name and uid pair that serializes as principal_name and principal_uid. UserRequest fills it
 * through setNickname and setUid, so it stays in step with that class's transient copies.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;

public class Principal implements Serializable {

    private static final long serialVersionUID = -1514055805139035917L;

    private String principal_name;
    private String principal_uid;

    public String getPrincipal_name() {
        return principal_name;
    }

    public String getPrincipal_uid() {
        return principal_uid;
    }

    public void setPrincipal_name(String principal_name) {
        this.principal_name = principal_name;
    }

    public void setPrincipal_uid(String principal_uid) {
        this.principal_uid = principal_uid;
    }

}
