/*
 * Asks for one page of a filtered list, with both values in the query string and no body, and
 * reads the reply as FilterListResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class FilterListRequest extends BaseRequest {

	private static final long	serialVersionUID	= -6543349227874326677L;

	/**
	 * page starts at 1 and filter at "0", so an untouched request asks for page 1 with filter 0.
	 */
	private int					page				= 1;

	private String				filter				= "0";

	public FilterListRequest() {
		setCommandId(166);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, FilterListResponse.class);
	}

	public String getFilter() {
		return filter;
	}

	public int getPage() {
		return page;
	}

	@Override
	public String getUrl() {
		// Values are appended verbatim without encoding. Page 3 with filter "2" gives
		// albumMoreMatchsUrl + "?page=3&filter=2", and a null filter appears as "null".
		return ServerUrls.albumMoreMatchsUrl + "?page=" + page + "&filter=" + filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public String getContentType() {
		return "application/json;charset=UTF-8";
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
