/*
 * Holds one showGeo string and prints itself as JSON.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;

import java.io.Serializable;

public class ShowGeoSetting implements Serializable {

    private static final long serialVersionUID = 6286767657281460588L;

    private String showGeo;

    public String getShowGeo() {
        return showGeo;
    }

    public void setShowGeo(String showGeo) {
        this.showGeo = showGeo;
    }

    @Override
    public String toString() {
        // Gson output, e.g. {"showGeo":"1"}, or {} when showGeo is null.
        return new Gson().toJson(this);
    }
}
