/*
 * Builds a buy request whose body is a separate map rather than the object's fields. Each setter
 * that feeds the body stores its value in a field and copies it into params. type only shapes the
 * URL, and msg is kept for the caller without being sent. The reply is read as VideoBuyResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoBuyRequest extends BaseRequest {

	private static final long		serialVersionUID	= -6585614772575463996L;

	private String					type				= "0";

	private String					albumUrl, thumbUrl;

	private String					resId;

	private String					sourceType;

	private String					ownerId;

	private String					uucid;

	private UMessage				msg;

	/**
	 * params is what getHttpEntity serializes. A key appears only after its setter has run, and
	 * its value is always a string, never null.
	 */
	private Map<String, String>	params				= new HashMap<String, String>();

	public VideoBuyRequest() {
		setCommandId(174);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, VideoBuyResponse.class);
	}

	public String getAlbumUrl() {
		return albumUrl;
	}

	@Override
	public String getHttpEntity() {
		Gson g = new Gson();
		// A HashMap keeps no order, so the order of keys in the JSON is not fixed. For example,
		// setResId(null) followed by setOwnerId("7") gives resId "" and ownerId "7".
		return g.toJson(params);
	}

	public UMessage getMsg() {
		return msg;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getResId() {
		return resId;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public String getType() {
		return type;
	}

	@Override
	public String getUrl() {
		// With the default type "0", the URL is albumBuyUrl + "/0"; setType changes only this URL
		// and never the body.
		return ServerUrls.albumBuyUrl + "/" + type;
	}

	public String getUucid() {
		return uucid;
	}

	public void setAlbumUrl(String albumUrl) {
		this.albumUrl = albumUrl;
		if (!StringUtils.isEmpty(albumUrl)) {
			// Empty or null values are written as "", so the key is still sent; a second call
			// overwrites the earlier entry.
			params.put("albumUrl", albumUrl);
		}
		else {
			params.put("albumUrl", "");
		}
	}

	public void setMsg(UMessage msg) {
		this.msg = msg;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
		if (!StringUtils.isEmpty(ownerId)) {
			params.put("ownerId", ownerId);
		}
		else {
			params.put("ownerId", "");
		}
	}

	public void setResId(String resId) {
		this.resId = resId;
		if (!StringUtils.isEmpty(resId)) {
			params.put("resId", resId);
		}
		else {
			params.put("resId", "");
		}
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
		if (!StringUtils.isEmpty(sourceType)) {
			params.put("sourceType", sourceType);
		}
		else {
			params.put("sourceType", "");
		}
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
		if (!StringUtils.isEmpty(thumbUrl)) {
			params.put("thumbUrl", thumbUrl);
		}
		else {
			params.put("thumbUrl", "");
		}
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUucid(String uucid) {
		this.uucid = uucid;
		if (!StringUtils.isEmpty(uucid)) {
			params.put("uucid", uucid);
		}
		else {
			params.put("uucid", "");
		}
	}

	@Override
	public String getContentType() {
		return "application/json;charset=UTF-8";
	}

	@Override
	public int getMethod() {
		return 1;
	}
}
