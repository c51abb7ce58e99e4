/*
 * Paged request whose URL the caller supplies through setUrl and whose page number goes out as a
 * "page" URL parameter. It sets no command id, sends no body, uses method code 0 and parses
 * replies into RecordPageResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class PagedRequest extends BaseRequest implements Serializable {

    private static final long serialVersionUID = 108447641053427470L;
    private String Url;
    private int page;

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, RecordPageResponse.class);
    }

    public int getPage() {
        return page;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    /**
     * Returns null until setUrl has been called.
     */
    @Override
    public String getUrl() {
        return Url;
    }

    /**
     * Each call hands the new value to addUrlParams as a string, so page 3 becomes "3". The
     * parameter appears only if setPage runs before the request is sent.
     */
    public void setPage(int page) {
        this.page = page;
        addUrlParams("page", "" + page);
    }

    public void setUrl(String url) {
        Url = url;
    }

}
