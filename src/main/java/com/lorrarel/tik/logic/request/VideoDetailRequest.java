/*
 * Sends a single id as a JSON body to ServerUrls.albumSetCoverUrl and reads the reply as
 * VideoDetailResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class VideoDetailRequest extends BaseRequest {

	private static final long	serialVersionUID	= -8823185963964873761L;

	private String				id;

	public VideoDetailRequest() {
		setCommandId(155);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, VideoDetailResponse.class);
	}

	@Override
	public String getHttpEntity() {
		Gson g = new Gson();
		// Gson writes id under its field name, together with any inherited instance fields, and
		// leaves id out when it is null.
		return g.toJson(this);
	}

	public String getId() {
		return id;
	}

	@Override
	public String getUrl() {
		return ServerUrls.albumSetCoverUrl;
	}

	public void setId(String id) {
		this.id = id;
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
