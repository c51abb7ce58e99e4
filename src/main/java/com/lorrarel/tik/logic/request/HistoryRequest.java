/*
 * Requests one page of a history list whose URL depends on type, sending page and a fixed size of
 * 30 as URL parameters; replies parse into HistoryResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

import java.io.Serializable;

public class HistoryRequest extends BaseRequest implements Serializable{

	private static final long serialVersionUID = 4531880698376559748L;
	
	private int size = 30;
	private int page;
	private int type;

	public HistoryRequest(){
		setCommandId(82);
	}
	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public Object dePackage(String arg0) {
		return (new Gson()).fromJson(arg0, HistoryResponse.class);
	}

	@Override
	public String getHttpEntity() {
		return new Gson().toJson(this);
	}

	public int getPage() {
		return page;
	}

	public int getType() {
		return type;
	}

	@Override
	public int getMethod() {
		return 0;
	}

	@Override
	public String getUrl() {
		// 2000, 2001 and 2002 each choose a fixed URL; any other type is formatted into
		// callHistoryUrlFormat, so type 5 yields that format filled with 5.
		if(type==2000){
			return ServerUrls.giftHistoryUrl;
		}else if(type==2001){
			return ServerUrls.videoHistoryUrl;
		}else if (type == 2002) {
			return ServerUrls.diamondMatchHistoryUrl;
		} else{
			return StringUtils.format(ServerUrls.callHistoryUrlFormat, getType() );
		}
	}

	public void setPage(int page) {
		this.page = page;
		// Page and size are added only here, so setPage must be called for either to be sent.
		addUrlParams("page", page + "");
		addUrlParams("size", size + "");
	}
	public void setType(int type) {
		this.type = type;
	}

}
