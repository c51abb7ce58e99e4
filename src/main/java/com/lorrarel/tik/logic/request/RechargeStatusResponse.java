package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.RechargeStatus;

/**
 * Reply to RechargeStatusRequest. The JSON "data" object is read as a RechargeStatus, which is null
 * when absent.
 */
public class RechargeStatusResponse extends BaseResponse {

	private static final long	serialVersionUID	= 6012324308826518594L;

	@SerializedName("data")
	private RechargeStatus		data;

	public RechargeStatus getData() {
		return data;
	}
}
