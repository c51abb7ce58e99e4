/*
 * Sends ids and type as a JSON body and also uses type to fill ServerUrls.albumDeleteUrlFormat;
 * the reply is read as VideoStatusResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

public class VideoStatusRequest extends BaseRequest {

	private static final long	serialVersionUID	= 7883681593067785535L;

	/**
	 * The annotation sets the JSON key, so ids "42" is sent as "id":"42", and renaming the Java
	 * field does not change the key.
	 */
	@SerializedName("id")
	private String				ids;

	private String				type;

	public VideoStatusRequest() {
		setCommandId(153);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, VideoStatusResponse.class);
	}

	@Override
	public String getHttpEntity() {
		Gson g = new Gson();
		return g.toJson(this);
	}

	public String getIds() {
		return ids;
	}

	public String getType() {
		return type;
	}

	@Override
	public String getUrl() {
		// An unset type passes null to the pattern.
		return StringUtils.format(ServerUrls.albumDeleteUrlFormat, getType());
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public void setType(String type) {
		this.type = type;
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
