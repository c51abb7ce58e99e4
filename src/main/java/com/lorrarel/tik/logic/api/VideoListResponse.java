/*
 * Reply holding a list of VideoInfo in data, parsed from VideoBatchRequest replies. Gson leaves
 * the list null when the key is absent.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListResponse extends BaseResponse {

    private static final long serialVersionUID = 8985885545408141990L;

    @SerializedName("data")
    private List<VideoInfo> data;

    public List<VideoInfo> getData() {
        return data;
    }

    public void setData(List<VideoInfo> data) {
        this.data = data;
    }
}
