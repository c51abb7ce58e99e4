/*
 * Reply parsed by AuthSubmitRequest; its "data" key is read into an ApplyMasterInfo, which stays
 * null when the key is absent.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class AuthInfoResponse extends BaseResponse {

	private static final long	serialVersionUID	= -1731157703508216197L;

	private ApplyMasterInfo		data;

	public ApplyMasterInfo getData() {
		return data;
	}

	public void setData(ApplyMasterInfo data) {
		this.data = data;
	}

}
