/*
 * Request with command id 32 that sends the fields s, t and f both as URL query parameters and as
 * a JSON body. It parses the reply into a LikeStatusResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class QueryRequest extends BaseRequest {

    private static final long serialVersionUID = 2637930783780410130L;
    private String s;
    private String t;
    private String f;

    public QueryRequest() {
        super.setCommandId(32);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        // For example, s "1", t "2" and f "3" give shareReportUrl + "?s=1&t=2&f=3". Values are
        // concatenated as given, and an unset one appears as "null".
        return ServerUrls.shareReportUrl + "?" +
                "s=" + s +
                "&t=" + t +
                "&f=" + f;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        // The same three fields also go into the JSON body.
        return new Gson().toJson(this);
    }

    @Override
    public Object dePackage(String jsonBody) {
        return new Gson().fromJson(jsonBody, LikeStatusResponse.class);
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }
}
