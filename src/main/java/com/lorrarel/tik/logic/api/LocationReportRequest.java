/*
 * Builds the command-197 location report: callers copy the resolved city, coordinates, country,
 * region and IP into it through the setters, the object itself becomes the POST body, and the
 * reply is decoded with Gson. Any field left unset is omitted from the body, so a partial report
 * carries only the known parts.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

/**
 * Posts the resolved location and reads the reply as a LocationResponse.
 */
public class LocationReportRequest extends BaseRequest {

    private static final long serialVersionUID = -7209823697047051309L;

    private String city;
    private String cityLatLong;
    private String country;
    private String region;
    private String userIP;

    public LocationReportRequest() {
        // Fixed at construction, so every instance reports as command 197 whatever fields are
        // filled.
        setCommandId(197);
    }

    @Override
    public Object dePackage(String content) {
        return new Gson().fromJson(content, LocationResponse.class);
    }

    @Override
    public String getHttpEntity() {
        // Gson writes the location fields plus the inherited seq, and skips fields still null by
        // default.
        return new Gson().toJson(this);
    }

    @Override
    public String getUrl() {
        return ServerUrls.geoCallbackUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityLatLong(String cityLatLong) {
        this.cityLatLong = cityLatLong;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUserIP(String userIP) {
        this.userIP = userIP;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return HTTP_POST;
    }

}
