/*
 * Reply type for PriceRequest; it declares only its serialVersionUID.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class PriceResponse extends BaseResponse {
	private static final long	serialVersionUID		= -7080830592326625875L;
}
