/*
 * Request for command 30 that sends from, to and status as a Gson JSON body with method code 1 to
 * ServerUrls.clippingStatusUrl. The reply is parsed into TransferResponse, which has only envelope
 * fields.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class TransferRequest extends BaseRequest {
    private static final long serialVersionUID = -8062792050906492706L;
    private String from;
    /**
     * Because this is an int, an unset status is serialized as 0. Unset from and to strings are
     * left out, since Gson skips null fields by default.
     */
    private int status;
    private String to;

    public TransferRequest() {
        setCommandId(30);
    }

    @Override
    public Object dePackage(String json) {
        return new Gson().fromJson(json, TransferResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    public String getFrom() {
        return this.from;
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTo() {
        return this.to;
    }

    @Override
    public String getUrl() {
        return ServerUrls.clippingStatusUrl;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
