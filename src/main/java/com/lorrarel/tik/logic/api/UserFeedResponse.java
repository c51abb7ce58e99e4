/*
 * Page of UserInfo entries with a ts string and a more flag.
 */
package com.lorrarel.tik.logic.api;

public class UserFeedResponse extends BaseResponse {

    private static final long serialVersionUID = 8006095569746358816L;

    private String more;
    private String ts;

    private UserInfo[] data;

    public UserInfo[] getData() {
        return data;
    }

    public String getTs() {
        return ts;
    }

    /**
     * Only the exact string "1" counts; null, "0" or "true" all give false.
     */
    public boolean isMore() {
        return "1".equals(more);
    }
}
