/*
 * Sends an ApplyMasterInfo as the JSON body to ServerUrls.gameAuthInfoUrl and reads the reply as
 * AuthInfoResponse. The code travels separately as a header and is never put in the body.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

public class AuthSubmitRequest extends BaseRequest {

	private static final long	serialVersionUID	= -3357399648940615661L;

	private ApplyMasterInfo		data;

	private String				code;

	public AuthSubmitRequest() {
		setCommandId(93);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, AuthInfoResponse.class);
	}

	public String getCode() {
		return code;
	}

	public ApplyMasterInfo getData() {
		return data;
	}

	@Override
	public String getHttpEntity() {
		// Only data is serialized, not this request; with no data set, Gson writes the text null.
		return new Gson().toJson(getData());
	}

	@Override
	public String getUrl() {
		return ServerUrls.gameAuthInfoUrl;
	}

	public void setCode(String code) {
		this.code = code;
		// A null or empty code adds no header.
		if (!StringUtils.isNullOrEmpty(this.code)) {
			this.addHeader("code", this.code);
		}
	}

	public void setData(ApplyMasterInfo data) {
		this.data = data;
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public int getMethod() {
		return 1;
	}
}
