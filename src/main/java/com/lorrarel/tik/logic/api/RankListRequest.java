/*
 * Request with command id 146 that sends no body, since getHttpEntity returns null, and parses its
 * reply into a RankListResponse holding Category entries.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class RankListRequest extends BaseRequest {
	private static final long serialVersionUID = 1478295995902377544L;

	public RankListRequest() {
		super();
		setCommandId(146);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, RankListResponse.class);
	}

	@Override
	public String getUrl() {
		return ServerUrls.tagListUrl;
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
