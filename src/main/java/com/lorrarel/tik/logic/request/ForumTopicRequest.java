/*
 * Sends gid, fid, tid and num as a JSON body to ServerUrls.viewerAddTimeUrl and reads the reply as
 * ForumTopicResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class ForumTopicRequest extends BaseRequest implements Serializable {

	private static final long	serialVersionUID	= 2513338959123714646L;

	/**
	 * num starts as "1", while the other three stay null until set.
	 */
	private String				gid, fid, tid, num = "1";

	public ForumTopicRequest() {
		setCommandId(88);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, ForumTopicResponse.class);
	}

	public String getFid() {
		return fid;
	}

	public String getGid() {
		return gid;
	}

	@Override
	public String getHttpEntity() {
		Gson g = new Gson();
		// Gson skips null fields by default. With only gid "5" set, the body carries gid and num
		// but no fid or tid keys, plus any inherited instance fields.
		return g.toJson(this);
	}

	public String getNum() {
		return num;
	}

	public String getTid() {
		return tid;
	}

	@Override
	public String getUrl() {
		return ServerUrls.viewerAddTimeUrl;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setTid(String tid) {
		this.tid = tid;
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
