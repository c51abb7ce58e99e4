/*
 * Reply type for VideoStatusRequest; it declares only its serialVersionUID.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class VideoStatusResponse extends BaseResponse {

	private static final long	serialVersionUID	= -6558628215707074741L;
}
