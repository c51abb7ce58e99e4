package com.lorrarel.tik.logic.api;

public class ProfileResponse extends BaseResponse {
    private static final long serialVersionUID = 7496634938939672623L;

    /**
     * Holds the parsed UserInfo2. It is null when the response has no data.
     */
    private UserInfo2 data;

    public UserInfo2 getData() {
        return data;
    }

    public void setData(UserInfo2 data) {
        this.data = data;
    }
}
