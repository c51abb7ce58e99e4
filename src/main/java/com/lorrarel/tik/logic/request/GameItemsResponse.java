/*
 * Reply model for GameItemsRequest. Gson fills data as an array of PriceConfigs.GameItem, and it
 * stays null when the key is missing.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class GameItemsResponse extends BaseResponse {

    private static final long serialVersionUID = -587646714029316883L;

    private PriceConfigs.GameItem[] data;

    public PriceConfigs.GameItem[] getData() {
        return data;
    }

    public void setData(PriceConfigs.GameItem[] data) {
        this.data = data;
    }

}
