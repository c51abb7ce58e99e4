/*
 * Sends a tid and a typeId, serialized by Gson from this object, under command id 194, and parses
 * the reply into a TopicTypeResponse that adds no fields.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class TopicTypeRequest extends BaseRequest {
	private static final long serialVersionUID = 704167272696988209L;
	/**
	 * Either id left unset is null and, with Gson's default settings, is omitted from the JSON
	 * body.
	 */
	private String tid;
	private String typeId;
	
	public TopicTypeRequest() {
		super();
		setCommandId(194);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, TopicTypeResponse.class);
	}

	@Override
	public String getHttpEntity() {
		return new Gson().toJson(this);
	}

	public String getTid() {
		return tid;
	}

	public String getTypeId() {
		return typeId;
	}

	
	@Override
	public String getUrl() {
		return ServerUrls.gameBlackHandleUrl;

	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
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
