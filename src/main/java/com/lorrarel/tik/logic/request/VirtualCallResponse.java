/*
 * Wraps a ProfileSnapshot read from the JSON key data; data is null when the reply lacks that key,
 * so check it before use.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.ProfileSnapshot;

public class VirtualCallResponse extends BaseResponse{
    private static final long serialVersionUID = 4182689524251800746L;
    @SerializedName("data")
    private ProfileSnapshot data;

    public ProfileSnapshot getData() {
        return data;
    }
}
