/*
 * Sends an array of uids under command id 187 and parses the reply into a UserStatusResponse whose
 * RichManInfo entries carry per-user card data.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class UserStatusRequest extends BaseRequest {

	private static final long serialVersionUID = -7209823697047051309L;
	
	/**
	 * Set through setUids and read only by Gson when the body is built, since the class has no
	 * getter for it.
	 */
	private String[] uids;

	public UserStatusRequest() {
		super();
		setCommandId(187);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, UserStatusResponse.class);
	}
	
	@Override
	public String getHttpEntity() {
		return new Gson().toJson(this);
	}

	@Override
	public String getUrl() {
		return ServerUrls.assetInfoUrl;
	}
	
	public void setUids(String[] uids) {
		this.uids = uids;
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
