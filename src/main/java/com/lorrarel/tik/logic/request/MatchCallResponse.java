/*
 * Parsed reply carrying call info and error data.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class MatchCallResponse extends BaseResponse {
	private static final long serialVersionUID = 1463639295347743608L;
	private CallModels.CallInfo data;
	private CallModels.CallErrorData errdata;

	/**
	 * Each call mutates data: a null isDirectCall becomes "0" and matchTruthCall is always set to
	 * "1"; a null data is returned as null.
	 */
	public CallModels.CallInfo getData() {
		if (data != null) {
			if (data.getIsDirectCall() == null) {
				data.setIsDirectCall("0");
			}
			data.setMatchTruthCall("1");
		}
		return data;
	}

	public CallModels.CallErrorData getErrdata() {
		return errdata;
	}

}
