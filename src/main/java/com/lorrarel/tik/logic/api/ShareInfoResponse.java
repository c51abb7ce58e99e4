/*
 * Response whose data field carries a ShareInfo; UserRequest parses its replies into this type.
 */
package com.lorrarel.tik.logic.api;

public class ShareInfoResponse extends BaseResponse {

    private static final long serialVersionUID = -3598137139638733827L;

    private ShareInfo data;

    public ShareInfo getData() {
        return data;
    }

    public void setData(ShareInfo data) {
        this.data = data;
    }

}
