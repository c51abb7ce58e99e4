/*
 * Requests the list at the recommend-users URL and parses replies into PagedListResponse. It has
 * no fields of its own.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class PagedListRequest extends BaseRequest {

	private static final long serialVersionUID = 7762317238268399304L;
	
	public PagedListRequest() {
		setCommandId(25);
	}

	@Override
	public Object dePackage(String response) {
		Gson gson = new Gson();
		return gson.fromJson(response, PagedListResponse.class);
	}

	@Override
	public String getHttpEntity() {
		Gson gson = new Gson();
		// Gson still walks superclass fields, so the body holds whatever BaseRequest defines.
		return gson.toJson(this);
	}

	@Override
	public String getUrl() {
		return ServerUrls.recommendUsersUrl;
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
