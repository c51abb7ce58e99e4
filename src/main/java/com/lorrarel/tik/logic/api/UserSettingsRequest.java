/*
 * Request with command id 40 sent to ServerUrls.userSettingsUrl. Gson serializes this object's
 * fields as the body, and Gson parses the reply body into a UserSettingsResponse. It sets no
 * content type and uses method code 0.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

/**
 * Fetches the user settings and decodes the reply as UserSettingsResponse.
 */
public class UserSettingsRequest extends BaseRequest {

	private static final long serialVersionUID = 362762726577870441L;

	public UserSettingsRequest() {
		super();
		setCommandId(40);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, UserSettingsResponse.class);
	}

	@Override
	public String getHttpEntity() {
		return new Gson().toJson(this);
	}

	@Override
	public String getUrl() {
		return ServerUrls.userSettingsUrl;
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
