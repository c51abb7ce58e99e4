package com.lorrarel.tik.logic.api;

/**
 * Reply to SendVerifyCodeRequest (command 8). uId names the account the phone number is
 * registered to; it is null or "0" for a number not yet registered.
 */
public class SmsCodeResponse extends BaseResponse {

    private static final long serialVersionUID = -3526113402744911265L;
    private String uId;

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
