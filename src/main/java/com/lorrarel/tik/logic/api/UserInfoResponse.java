/*
 * Reply that maps the JSON "data" object onto a single VideoItem, read through getData.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.videogame.model.VideoItem;

public class UserInfoResponse extends BaseResponse {

    private static final long serialVersionUID = 5828991918483078638L;

    /**
     * Stays null when the reply has no "data" key.
     */
    @SerializedName("data")
    private VideoItem data;

    public VideoItem getData() {
        return data;
    }
}
