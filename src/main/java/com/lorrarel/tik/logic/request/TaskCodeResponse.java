package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

/**
 * Reply to TaskCodeRequest (command 119): the diamonds the task reward credited.
 */
public class TaskCodeResponse extends BaseResponse {

	private static final long serialVersionUID = -2304948915571216652L;

	/**
	 * Stays 0 when the reply has no "diamond" key.
	 */
	private int diamond;

	public int getDiamond() {
		return diamond;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}
}
