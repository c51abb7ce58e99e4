/*
 * Wraps a GameStatusInfo read from the JSON key data; the SerializedName matches the field name,
 * so renaming the field keeps the key.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.GameStatusInfo;


public class ItemResponse extends BaseResponse{

    private static final long serialVersionUID = -4712407853399419978L;

    @SerializedName("data")
    private GameStatusInfo data;

    public GameStatusInfo getData() {
        return data;
    }

    public void setData(GameStatusInfo data) {
        this.data = data;
    }
}
