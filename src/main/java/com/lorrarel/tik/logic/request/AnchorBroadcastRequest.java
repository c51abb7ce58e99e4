/*
 * Sends its settings only in the URL: getHttpEntity returns null, and the reply is parsed as
 * AnchorBroadcastResponse. The broadcast flag and the anchor type must both be set before getUrl
 * is called.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

public class AnchorBroadcastRequest extends BaseRequest {

	private static final long	serialVersionUID	= -8904812478695209358L;

	/**
	 * Stays 0 when setAnchor_type is never called.
	 */
	private int					anchor_type;

	private Boolean				bBroadCast;

	public AnchorBroadcastRequest() {
		setCommandId(109);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, AnchorBroadcastResponse.class);
	}

	public int getAnchor_type() {
		return anchor_type;
	}

	@Override
	public String getUrl() {
		// The Boolean flag is unboxed here, so a null flag throws NullPointerException. A true
		// flag with anchor type 2 fills the pattern with 1 and 2.
		return StringUtils.format(ServerUrls.presenterUrlFormat, bBroadCast ? 1 : 0, getAnchor_type());
	}

	public Boolean getbBroadCast() {
		return bBroadCast;
	}

	public void setAnchor_type(int anchor_type) {
		this.anchor_type = anchor_type;
	}

	public void setbBroadCast(Boolean bBroadCast) {
		this.bBroadCast = bBroadCast;
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public String getHttpEntity() {
		return null;
	}

	@Override
	public int getMethod() {
		return 0;
	}
}
