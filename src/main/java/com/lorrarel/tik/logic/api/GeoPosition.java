package com.lorrarel.tik.logic.api;

import java.io.Serializable;

/**
 * Last known position sent with PushRegisterRequest as a nested JSON object. location is the
 * place name and is left out when unknown.
 */
public class GeoPosition implements Serializable {

    private static final long serialVersionUID = 2915840468893045160L;
    private String latitude;
    private String longitude;
    private String location;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
