/*
 * Request with command id 144's sibling layout: command id 193, a Gson body built from this
 * object, and a reply parsed into a GiftListResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class GiftListRequest extends BaseRequest {

	private static final long serialVersionUID = 704167272696988209L;

	public GiftListRequest() {
		super();
		setCommandId(193);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, GiftListResponse.class);
	}

	@Override
	public String getHttpEntity() {
		// Gson skips static fields by default, so serialVersionUID is not sent; only instance
		// fields of the class hierarchy reach the body.
		return new Gson().toJson(this);
	}

	
	@Override
	public String getUrl() {
		return ServerUrls.gameBlacklistUrl;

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
