/*
 * Sends an invite code in a JSON body that Gson builds from this object, using method code 1 and a
 * fixed URL, and parses the reply into InviteCodeResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class InviteCodeRequest extends BaseRequest {
	
	private static final long serialVersionUID = 7717797040641404375L;
	private String inviteCode;

	public InviteCodeRequest(){
		setCommandId(121);
	}
	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public Object dePackage(String arg0) {
		return (new Gson()).fromJson(arg0, InviteCodeResponse.class);
	}

	@Override
	public String getHttpEntity() {
		return new Gson().toJson(this);
	}

	@Override
	public int getMethod() {
		return 1;
	}
	
	public String getInviteCode(){
		return inviteCode;
	}
	
	public void setInviteCode(String inviteCode) {
		// Only stores the value; unlike setters that call addUrlParams, the code reaches the
		// server only through getHttpEntity.
		this.inviteCode = inviteCode;
	}

	@Override
	public String getUrl() {
		return ServerUrls.exchangeInviteCodeUrl;
	}

}
