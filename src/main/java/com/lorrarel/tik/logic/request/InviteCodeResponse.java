package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

/**
 * Reply to InviteCodeRequest (command 121): the diamonds the exchanged invite code added.
 */
public class InviteCodeResponse extends BaseResponse {

	private static final long serialVersionUID = 3382816146013540183L;

	/**
	 * Stays 0 when the reply has no "offset" key.
	 */
	private int offset;

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
}
