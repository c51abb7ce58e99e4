/*
 * Requests the record at ServerUrls.gameAuthFormUrl and reads the reply as a DataResponse holding
 * an ApplyMasterInfo.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class DataRequest extends BaseRequest implements Serializable {

	private static final long	serialVersionUID	= 7970170058362178657L;

	public DataRequest() {
		setCommandId(92);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, DataResponse.class);
	}

	@Override
	public String getHttpEntity() {
		Gson g = new Gson();
		// The class declares only a static field, which Gson skips. So this body holds only
		// inherited instance fields, or {} if there are none.
		return g.toJson(this);
	}

	@Override
	public String getUrl() {
		return ServerUrls.gameAuthFormUrl;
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
