/*
 * Reply type for ServerConfigRequest; it declares no fields of its own.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class ServerConfigResponse extends BaseResponse {
	private static final long serialVersionUID = -7534359399814219713L;




}
