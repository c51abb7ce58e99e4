/*
 * Requests a fixed URL with a null entity and parses the reply into ServerConfigResponse, which
 * declares no fields of its own, so only BaseResponse's fields are read from the reply.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class ServerConfigRequest extends BaseRequest {
	private static final long serialVersionUID = 828413422001667017L;
	public ServerConfigRequest(){
		setCommandId(186);
	}
	@Override
	public String getContentType() {
		return "application/json;charset=UTF-8";
	}

	@Override
	public Object dePackage(String arg0) {
		return (new Gson()).fromJson(arg0, ServerConfigResponse.class);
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
		return ServerUrls.matchHeartbeatUrl;
	}

}
