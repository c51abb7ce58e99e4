/*
 * Sends gid, fid, tid and gameType as a JSON body to ServerUrls.playGameUrl and reads the reply as
 * GameTopicResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class GameTopicRequest extends BaseRequest {

	private static final long	serialVersionUID	= 5346761993275090285L;

	/**
	 * All four start null, and Gson omits null fields, so the body lists only the keys that were
	 * set.
	 */
	private String				gid, fid, tid, gameType;

	public GameTopicRequest() {
		setCommandId(87);
	}

	@Override
	public Object dePackage(String json) {
		Gson g = new Gson();
		return g.fromJson(json, GameTopicResponse.class);
	}

	public String getFid() {
		return fid;
	}

	public String getGameType() {
		return gameType;
	}

	public String getGid() {
		return gid;
	}

	@Override
	public String getHttpEntity() {
		Gson g = new Gson();
		// Inherited instance fields are written too, beside the four declared here.
		return g.toJson(this);
	}

	public String getTid() {
		return tid;
	}

	@Override
	public String getUrl() {
		return ServerUrls.playGameUrl;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public void setGid(String gid) {
		this.gid = gid;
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
