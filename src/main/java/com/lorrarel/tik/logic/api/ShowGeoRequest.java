/*
 * POST with command id 12 to the user settings URL. The body is this object serialized by Gson, so
 * showGeo and the base seq go out while the transient base fields stay out, and replies become
 * ShowGeoResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class ShowGeoRequest extends BaseRequest {

    private static final long serialVersionUID = 2551511415261501491L;

    public ShowGeoRequest() {
        setCommandId(12);
    }

    @Override
    public Object dePackage(String content) {
        return new Gson().fromJson(content , ShowGeoResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    private String showGeo;

    public String getShowGeo() {
        return showGeo;
    }

    @Override
    public String getUrl() {
        return ServerUrls.userSettingsUrl;
    }

    public void setShowGeo(String showGeo) {
        this.showGeo = showGeo;
    }

    @Override
    public String getContentType() {
        // No content type is given, unlike the JSON constant that ReportRequest returns.
        return null;
    }

    @Override
    public int getMethod() {
        return HTTP_POST;
    }

}
