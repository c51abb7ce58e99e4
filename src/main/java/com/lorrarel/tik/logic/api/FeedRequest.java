/*
 * Request with command id 144 whose body is this object serialized by Gson and whose reply body is
 * parsed into a FeedResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class FeedRequest extends BaseRequest {

	private static final long serialVersionUID = 704167272696988209L;

	public FeedRequest() {
		super();
		setCommandId(144);
	}

	@Override
	public Object dePackage(String body) {
		// Gson leaves fields that are absent from the JSON at their defaults, so getData on the
		// result may be null.
		return new Gson().fromJson(body, FeedResponse.class);
	}

	@Override
	public String getHttpEntity() {
		return new Gson().toJson(this);
	}

	
	@Override
	public String getUrl() {
		return ServerUrls.getGiftsUrl;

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
