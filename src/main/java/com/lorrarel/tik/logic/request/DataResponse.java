/*
 * Reply type for DataRequest: the "data" key is read into an ApplyMasterInfo, which is left null
 * when the key is absent.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class DataResponse extends BaseResponse implements Serializable {

	private static final long	serialVersionUID	= 221569298687705273L;

	private ApplyMasterInfo		data;

	public DataResponse() {
	}

	public ApplyMasterInfo getData() {
		return data;
	}

	public void setData(ApplyMasterInfo data) {
		this.data = data;
	}
}
