/*
 * Reply type for GroupIdRequest; it carries only the fields BaseResponse defines.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class GroupResponse extends BaseResponse{
	private static final long serialVersionUID = 4280033233923847738L;
	
}
