package com.lorrarel.tik.logic.api;

/**
 * Reply to GeolocationRequest (command 195): where the request came from, as the geolocation
 * service resolves it. The fields are posted back with LocationReportRequest.
 */
public class GeolocationResponse extends BaseResponse {

    private static final long serialVersionUID = -5811406232478210925L;
    private String country;
    private String city;
    private String cityLatLong;
    private String region;
    private String userIP;

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getCityLatLong() {
        return cityLatLong;
    }

    public String getRegion() {
        return region;
    }

    public String getUserIP() {
        return userIP;
    }
}
