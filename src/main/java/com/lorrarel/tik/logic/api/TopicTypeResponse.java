/*
 * Reply type with no members beyond those inherited from BaseResponse.
 */
package com.lorrarel.tik.logic.api;

public class TopicTypeResponse extends BaseResponse {
	private static final long serialVersionUID = -3296640446897313781L;
}
