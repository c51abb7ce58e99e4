package com.lorrarel.tik.logic.api;

/**
 * Reply to UserInfoRequest3. It declares no fields beyond BaseResponse.
 */
public class UserInfoResponse4 extends BaseResponse {

	private static final long serialVersionUID = 4128405676776665606L;

}
