/*
 * Wraps an AccountBindInfo as the data of a BaseResponse; CodeVerifyRequest parses its reply into
 * this type.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;


public class AccountBindResponse extends BaseResponse{
    private static final long serialVersionUID = -4573680295123265152L;
    private AccountBindInfo data;

    public AccountBindInfo getData() {
        return data;
    }

    public void setData(AccountBindInfo data) {
        this.data = data;
    }
}
