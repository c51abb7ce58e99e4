/*
 * Wraps an AnchorInfo as the data of a BaseResponse; UserInfoRequest parses its reply into this
 * type, leaving data null if the JSON has none.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;


public class AnchorInfoResponse extends BaseResponse implements Serializable{
    private static final long serialVersionUID = -1145968606430195833L;
    private AnchorInfo data;
    public AnchorInfo getData() {
        return data;
    }

    public void setData(AnchorInfo data) {
        this.data = data;
    }
}
