/*
 * Request for command 195 that encodes itself with Gson and uses method code 0. It targets a fixed
 * URL instead of one from ServerUrls and parses the reply into GeolocationResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;

public class GeolocationRequest extends BaseRequest {
    private static final long serialVersionUID = 5283090402365173907L;

    public GeolocationRequest() {
        setCommandId(195);
    }

    @Override
    public Object dePackage(String json) {
        return new Gson().fromJson(json, GeolocationResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        return "https://functions.example/geolocation";
    }
}
