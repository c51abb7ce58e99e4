/*
 * Sends an int upoint in a Gson-built JSON body under method code 1 and parses the reply into
 * CardInfoResponse, whose data is a RoomData.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class UpointRequest extends BaseRequest implements Serializable{
	private static final long serialVersionUID = 6097490177345467738L;
	/**
	 * Defaults to 0, so an unset value is still sent as 0 rather than left out.
	 */
	private int upoint;
	
	public UpointRequest(){
		setCommandId(100);
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public Object dePackage(String arg0) {
		return (new Gson()).fromJson(arg0, CardInfoResponse.class);
	}

	@Override
	public String getHttpEntity() {
		return new Gson().toJson(this);
	}

	public int getUpoint() {
		return upoint;
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public String getUrl() {
		return ServerUrls.gameUtoCardUrl;
	}

	public void setUpoint(int upoint) {
		this.upoint = upoint;
	}

}
