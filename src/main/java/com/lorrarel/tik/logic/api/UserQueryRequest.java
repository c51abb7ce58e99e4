/*
 * Checks a username against the verify-username URL. The name travels both in the query string
 * built by getUrl and in the JSON body, and the reply is parsed into GenericAckResponse.
 */
package com.lorrarel.tik.logic.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class UserQueryRequest extends BaseRequest {

	private static final long serialVersionUID = -8445158775856961989L;
	private String username;

	public UserQueryRequest() {
		setCommandId(11);
	}

	@Override
	public Object dePackage(String response) {
		Gson gson = new Gson();
		return gson.fromJson(response, GenericAckResponse.class);
	}

	@Override
	public String getHttpEntity() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	@Override
	public String getUrl() {
		// username is URL-encoded (UTF-8) into the query string. A null value becomes the text
		// "null".
		try {
			return ServerUrls.verifyUsernameUrl+"?username="+URLEncoder.encode(String.valueOf(username), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run; it is
			// rethrown unchecked to keep getUrl's signature plain.
			throw new IllegalStateException(e);
		}
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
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
