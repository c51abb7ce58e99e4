/*
 * Sends no body: the code travels as a URL parameter, the caller supplies the target URL, and the
 * reply is read as VipInfoResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class CodeRequest extends BaseRequest implements Serializable {

	private static final long	serialVersionUID	= -5448924947119800157L;

	private String				code;

	/**
	 * transient keeps url out of Java serialization and out of Gson output.
	 */
	private transient String	url;

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, VipInfoResponse.class);
	}

	public String getCode() {
		return code;
	}

	@Override
	public String getHttpEntity() {
		return null;
	}

	@Override
	public String getUrl() {
		return url;
	}

	public void setCode(String code) {
		this.code = code;
		// A null code adds no parameter, and it does not remove one added by an earlier call.
		if (this.code != null) {
			this.addUrlParams("code", this.code);
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public int getMethod() {
		return 0;
	}
}
