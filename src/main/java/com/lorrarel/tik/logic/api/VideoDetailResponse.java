/*
 * Reply holding one VideoInfo in data and an isLike string. Both are filled only by
 * deserialization, since the class has no setters.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.annotations.SerializedName;

public class VideoDetailResponse extends BaseResponse {

    private static final long serialVersionUID = 3922616772236636846L;

    @SerializedName("data")
    private VideoInfo data;
    @SerializedName("isLike")
    private String isLike;

    public VideoInfo getData() {
        return data;
    }

    public String getIsLike() {
        return isLike;
    }

}
