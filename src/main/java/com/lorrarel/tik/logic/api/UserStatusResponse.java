/*
 * Reply holding one RichManInfo per entry of the JSON data array.
 */
package com.lorrarel.tik.logic.api;

public class UserStatusResponse extends BaseResponse {
	private static final long serialVersionUID = 4128405676776665606L;
	
	private RichManInfo[] data;
	
	public RichManInfo[] getData() {
		return data;
	}

}
