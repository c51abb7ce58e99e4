/*
 * Response with no fields of its own; everything it holds comes from BaseResponse.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class WithdrawResponse extends BaseResponse
{

    public WithdrawResponse()
    {
    }

	private static final long serialVersionUID = -7668059845036486494L;
}
