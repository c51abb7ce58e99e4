/*
 * Holds only BaseResponse's fields; PhoneLoginRequest.dePackage fills it.
 */
package com.lorrarel.tik.logic.api;

/**
 * 电话号码登陆响应
 */

public class PhoneLoginResponse extends BaseResponse {

    private static final long serialVersionUID = 6236152890466186627L;


}
