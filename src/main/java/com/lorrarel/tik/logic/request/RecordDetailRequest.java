/*
 * Fetches one record's detail with no body from a URL the caller supplies, and parses the reply
 * into RecordDetailResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class RecordDetailRequest extends BaseRequest implements
		Serializable {
	
	private static final long serialVersionUID = -7509469083793565121L;
	private String id;
	private String Url;
	@Override
	public Object dePackage(String res) {
		Gson gson = new Gson();
		RecordDetailResponse response = gson.fromJson(res,
				RecordDetailResponse.class);
		return response;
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

	@Override
	public String getUrl() {
		// Returns whatever setUrl stored, and null until setUrl is called. id is held on the
		// object but enters neither the URL nor a body here, and this class sets no command id.
		return Url;
	}
	
	

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUrl(String Url) {
		this.Url = Url;
	}

}
