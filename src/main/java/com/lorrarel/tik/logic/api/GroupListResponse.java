/*
 * Reply to GroupListRequest: one page of VideoItem entries, a string more marker and an int
 * totalCount. There are no setters, so only Gson fills these fields.
 */
package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.logic.videogame.model.VideoItem;

public class GroupListResponse extends BaseResponse {
    private static final long serialVersionUID = -3296640446897313781L;
    private VideoItem[] data;
    private String more;
    private int totalCount;

    public VideoItem[] getData() {
        return this.data;
    }

    public String getMore() {
        return this.more;
    }

    public int getTotalCount() {
        return this.totalCount;
    }
}
