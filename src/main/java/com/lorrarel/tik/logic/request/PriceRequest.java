/*
 * Sends a single price string as a JSON body to ServerUrls.hostUpdatePriceUrl and reads the reply
 * as PriceResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class PriceRequest extends BaseRequest {
	private static final long  serialVersionUID      = -563398380820418152L;

	private String             price;

	public PriceRequest(){
		setCommandId(110);
	}
	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, PriceResponse.class);
	}

	@Override
	public String getHttpEntity() {
		Gson g = new Gson();
		// With price "9", the body carries "price":"9" beside any inherited instance fields; Gson
		// leaves out a null price.
		return g.toJson(this);
	}
	public String getPrice() {
		return price;
	}
	@Override
	public String getUrl() {
		return ServerUrls.hostUpdatePriceUrl;
	}

	public void setPrice(String price) {
		this.price = price;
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
