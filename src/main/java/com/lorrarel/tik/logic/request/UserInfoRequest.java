/*
 * Requests a fixed URL with no parameters of its own and parses the reply into AnchorInfoResponse,
 * whose AnchorInfo offers the isAuth and isLive checks.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class UserInfoRequest extends BaseRequest implements Serializable{
	private static final long serialVersionUID = -5386790210888419422L;

	public UserInfoRequest(){
		setCommandId(105);
	}
	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public Object dePackage(String arg0) {
		return (new Gson()).fromJson(arg0, AnchorInfoResponse.class);
	}

	@Override
	public String getHttpEntity() {
		// No fields are declared here, so the body holds only inherited state.
		return new Gson().toJson(this);
	}

	@Override
	public int getMethod() {
		return 0;
	}

	@Override
	public String getUrl() {
		return ServerUrls.anchorUserStateUrl;
	}

}
