/*
 * Reply type for VideoBuyRequest; it adds no fields of its own.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class VideoBuyResponse extends BaseResponse {

	private static final long	serialVersionUID	= -3979809343297221303L;

}
