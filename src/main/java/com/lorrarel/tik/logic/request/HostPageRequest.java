/*
 * Asks for one page of profiles, with page and type placed in the URL and no body, and reads the
 * reply as HostPageResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class HostPageRequest extends BaseRequest {

	private static final long  serialVersionUID = 1735211959370189038L;

	/**
	 * Defaults to 0 when setPage is never called.
	 */
	private int                page;

	private int                type;

	public HostPageRequest(){
		setCommandId(196);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, HostPageResponse.class);
	}

	public int getPage() {
		return page;
	}

	public int getType() {
		return type;
	}

	@Override
	public String getUrl() {
		// Both ints are turned into strings first, so the pattern's placeholders must accept
		// strings. Page 2 with type 0 passes "2" and "0", and a %d placeholder would throw
		// IllegalFormatConversionException.
		return String.format(ServerUrls.viewerSameCityUrlFormat, "" + page, "" + type);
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

	public void setPage(int page) {
		this.page = page;
	}

	public void setType(int type) {
		this.type = type;
	}

}
