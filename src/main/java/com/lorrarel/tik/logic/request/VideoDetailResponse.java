/*
 * Reply type for VideoDetailRequest; it declares only its serialVersionUID.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class VideoDetailResponse extends BaseResponse {

	private static final long	serialVersionUID	= -2946286999240102526L;
}
