/*
 * Parsed reply to ChangePhoneRequest; it declares no fields beyond BaseResponse.
 */
package com.lorrarel.tik.logic.api;

public class ChangePhoneResponse extends BaseResponse {

	private static final long serialVersionUID = 6990691097732215474L;
	
}
