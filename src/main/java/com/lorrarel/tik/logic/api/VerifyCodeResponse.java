/*
 * Response type for VerifyCodeRequest that adds no fields to BaseResponse.
 */
package com.lorrarel.tik.logic.api;

public class VerifyCodeResponse extends BaseResponse {

    private static final long serialVersionUID = -689305771642237119L;

}
