package com.lorrarel.tik.logic.api;

public class ProfileResponse extends BaseResponse {
    private static final long serialVersionUID = 7496634938939672623L;

    /**
     * Holds the parsed AccountInfo. It is null when the response has no data.
     */
    private AccountInfo data;

    public AccountInfo getData() {
        return data;
    }

    public void setData(AccountInfo data) {
        this.data = data;
    }
}
