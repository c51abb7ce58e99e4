/*
 * Reply type with no fields beyond those BaseResponse defines.
 */
package com.lorrarel.tik.logic.api;

public class SimpleResponse extends BaseResponse {

	private static final long serialVersionUID = -1090533974524156981L;

	
}
