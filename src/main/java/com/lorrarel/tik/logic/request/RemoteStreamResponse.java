/*
 * Reply to RemoteStreamRequest, holding a string map read from the reply's data key.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.util.HashMap;

public class RemoteStreamResponse extends BaseResponse{

	private static final long serialVersionUID = 1635984337611678867L;

	private HashMap<String,String> data;

    public HashMap<String,String> getData() {
        return data;
    }

    public void setData(HashMap<String,String> data) {
        this.data = data;
    }

    /**
     * Returns null both when data is absent and when the map has no remoteStream key.
     */
    public String getRemoteStream() {
        return data == null ? null : data.get("remoteStream");
    }
}
