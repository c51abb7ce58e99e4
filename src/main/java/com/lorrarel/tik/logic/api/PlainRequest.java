/*
 * Bean that extends the BaseResponse envelope with public req, seq and sid strings; it has no URL
 * or parsing methods of its own.
 */
package com.lorrarel.tik.logic.api;

public class PlainRequest extends BaseResponse{
    private static final long serialVersionUID = -409608628087119094L;
    public String req;
    public String seq;
    /**
     * Defaults to "0" until set, so an untouched instance still carries an sid value.
     */
    public String sid = "0";

    public String getReq() {
        return this.req;
    }

    public String getSeq() {
        return this.seq;
    }

    public String getSid() {
        return this.sid;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
