/*
 * Reply model for TypeRequest. Its list of BannerInfo is read from the JSON key "data".
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.api.BaseResponse;

import java.util.List;

/**
 * 横幅相关配置
 */

public class ListResponse  extends BaseResponse{

    private static final long serialVersionUID = -5684064649458440198L;
    @SerializedName("data")
    private List<BannerInfo> data;


    /**
     * No setter exists; only Gson fills the list, by reflection.
     */
    public List<BannerInfo> getData() {
        return data;
    }
}
