/*
 * Gson target for a comment page. The items land in data, and the more flag tells whether another
 * page exists.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.util.StringUtils;

import java.util.List;

public class CommentListResponse extends BaseResponse {

    private static final long serialVersionUID = -4886897318839304655L;
    @SerializedName("more")
    private String more;
    @SerializedName("videoComments")
    private String videoComments;



    public List<CommentItem> getData() {
        return data;
    }

    public void setData(List<CommentItem> data) {
        this.data = data;
    }

    /**
     * Has no SerializedName, so Gson reads it from the JSON key data.
     */
    List<CommentItem> data;

    public CommentListResponse() {
    }

    public String getVideoComments() {
        return videoComments;
    }

    public boolean hasMore() {
        // A missing or empty flag counts as no more pages. Only the exact string "1" means true,
        // so "0" or "true" give false.
        if(StringUtils.isEmpty(more)) return false;
        return more.equals("1");
    }

}
