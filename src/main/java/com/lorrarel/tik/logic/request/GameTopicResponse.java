/*
 * Reply type for GameTopicRequest; it adds no fields of its own.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class GameTopicResponse extends BaseResponse {

	private static final long	serialVersionUID	= -3132789276497849929L;

	public GameTopicResponse() {
	}
}
