/*
 * Common envelope for server replies. Gson maps the ret and errcode status fields, an optional
 * token and an optional popup config, and reads the reply's errinfo key into info. Each response
 * subclass adds its own data field on top of these.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    private static final long serialVersionUID = -1920396203081776305L;
    public PopupConfig attach;
    private AuthToken authorization;
    private String errcode;
    /**
     * Gson reads and writes this field under the JSON key errinfo, not info.
     */
    @SerializedName("errinfo")
    private String info;
    /**
     * Defaults to 0 when the reply has no ret key.
     */
    private int ret;

    public PopupConfig getAttach() {
        return this.attach;
    }

    public AuthToken getAuthorization() {
        return this.authorization;
    }

    public String getErrcode() {
        return this.errcode;
    }

    public String getInfo() {
        return this.info;
    }

    public int getRet() {
        return this.ret;
    }

    public void setAttach(PopupConfig attach) {
        this.attach = attach;
    }

    public void setAuthorization(AuthToken authorization) {
        this.authorization = authorization;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
