/*
 * Reply model for ConfigRequest. Besides what BaseResponse carries, Gson fills data from the JSON
 * key "data" as a RoomData.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class ConfigResponse extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -1471063953764221990L;
    private RoomData data;

    public RoomData getData() {
        return data;
    }

    public void setData(RoomData data) {
        this.data = data;
    }


}
