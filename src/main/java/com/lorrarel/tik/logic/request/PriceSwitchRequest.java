/*
 * Builds the request sent to ServerUrls.priceSwitchUrl under command 181, carrying the type set
 * with setType, and reads the JSON reply as a TypeResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class PriceSwitchRequest extends BaseRequest{
	private static final long serialVersionUID = -563398380820418152L;
	private String type;
	public PriceSwitchRequest(){
		setCommandId(181);
	}
	
	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public Object dePackage(String arg0) {
		return (new Gson()).fromJson(arg0, TypeResponse.class);
	}

	@Override
	public String getHttpEntity() {
		// Gson writes the object's non-transient fields, so type goes out under the key "type"; a
		// null type is left out, since plain Gson skips null fields.
		return new Gson().toJson(this);
	}

	public String getType() {
		return type;
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public String getUrl() {
		return ServerUrls.priceSwitchUrl;
	}

	public void setType(String type) {
		this.type = type;
	}
}
