/*
 * Reply to CallStatusRequest: the envelope fields from BaseResponse plus a VideoGameInfo read from
 * the JSON key data, left null when that key is absent.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.videogame.model.VideoGameInfo;

public class CallStatusResponse extends BaseResponse {
    private static final long serialVersionUID = -936935996985453039L;
    @SerializedName("data")
    private VideoGameInfo data;

    public VideoGameInfo getData() {
        return data;
    }

    public void setData(VideoGameInfo data) {
        this.data = data;
    }
}
