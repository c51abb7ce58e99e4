/*
 * Reply that maps the JSON "data" array onto GiftItem objects.
 */
package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.logic.videogame.model.GiftItem;

public class VideoGameListResponse extends BaseResponse {

    private static final long serialVersionUID = 7210267219999219441L;

    /**
     * Returns the array itself, which is null when the reply lacks "data".
     */
    public GiftItem[] getData() {
        return data;
    }

    private GiftItem[] data;

}
