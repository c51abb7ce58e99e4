/*
 * Asks for the user's recharge status as command 191 to ServerUrls.userStatisInfoUrl, and reads
 * the JSON reply into a RechargeStatusResponse, whose data is the RechargeStatus, or null when the
 * reply has no "data" object.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class RechargeStatusRequest extends BaseRequest {

	private static final long	serialVersionUID	= -3530704708645009763L;

	@Expose
	private boolean				isVirtualCall		= false;

	public RechargeStatusRequest() {
		setCommandId(191);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, RechargeStatusResponse.class);
	}

	@Override
	public String getContentType() {
		return "application/json;charset=UTF-8";
	}

	@Override
	public String getHttpEntity() {
		// The body is empty, so the request carries none of its own fields, isVirtualCall
		// included.
		return "";
	}

	@Override
	public String getUrl() {
		return ServerUrls.userStatisInfoUrl;
	}

	public boolean isVirtualCall() {
		return isVirtualCall;
	}

	public void setVirtualCall(boolean isVirtualCall) {
		this.isVirtualCall = isVirtualCall;
	}

	@Override
	public int getMethod() {
		return 1;
	}
}
