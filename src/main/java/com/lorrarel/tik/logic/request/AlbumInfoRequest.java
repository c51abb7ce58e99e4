/*
 * Sends a type, an album URL and a thumbnail URL, and reads the reply as an AlbumInfoResponse. The
 * type is used twice: it fills the URL pattern in getUrl and also goes into the JSON body with the
 * two URLs.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

public class AlbumInfoRequest extends BaseRequest {

	private static final long	serialVersionUID	= -5662668296228599349L;

	private String				type;

	private String				albumUrl, thumbUrl;

	public AlbumInfoRequest() {
		setCommandId(154);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, AlbumInfoResponse.class);
	}

	public String getAlbumUrl() {
		return albumUrl;
	}

	@Override
	public String getHttpEntity() {
		Gson g = new Gson();
		// Gson writes every non-static, non-transient field, inherited ones included, and skips
		// nulls. With only type "1" set, the body holds type but no URL keys.
		return g.toJson(this);
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public String getType() {
		return type;
	}

	@Override
	public String getUrl() {
		// If setType was never called, getType returns null and that null is what the pattern
		// receives.
		return StringUtils.format(ServerUrls.albumSaveUrlFormat, getType());
	}

	public void setAlbumUrl(String albumUrl) {
		this.albumUrl = albumUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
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
