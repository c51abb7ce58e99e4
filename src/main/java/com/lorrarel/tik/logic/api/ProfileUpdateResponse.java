package com.lorrarel.tik.logic.api;

/**
 * Reply to ProfileUpdateRequest. It declares no fields beyond BaseResponse.
 */
public class ProfileUpdateResponse extends BaseResponse {

	private static final long serialVersionUID = 4128405676776665606L;

}
