/*
 * Sends a list of uids, serialized by Gson under the key list, with command id 137, and parses the
 * reply as a generic SimpleResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.log.ServerUrls;

public class UserListRequest extends BaseRequest {

	private static final long serialVersionUID = 7074499872140850130L;

	public UserListRequest() {
		super();
		setCommandId(137);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, SimpleResponse.class);
	}

	@Override
	public String getHttpEntity() {
		return new Gson().toJson(this);
	}

	/**
	 * @return the uids
	 */
	public String[] getUids() {
		return uids;
	}

	@Override
	public String getUrl() {
		return ServerUrls.relationBatchesUrl;
	}

	/**
	 * @param uids
	 *            the uids to set
	 */
	public void setUids(String[] uids) {
		this.uids = uids;
	}

	/**
	 * The JSON name is list, not uids, so renaming the field keeps this wire name; under Gson
	 * defaults a null array is omitted.
	 */
	@SerializedName("list")
	private String[] uids;

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
