/*
 * Reply type for AnchorBroadcastRequest; it declares no fields of its own, so only inherited
 * fields are filled.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class AnchorBroadcastResponse extends BaseResponse {

	private static final long	serialVersionUID	= -3819326500895959104L;

	public AnchorBroadcastResponse() {
	}
}
