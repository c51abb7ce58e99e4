/*
 * Sends fid, gid, tid and num as a Gson-built JSON body under method code 1 to a fixed URL and
 * parses the reply into ThreadResponse, which adds no fields.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class ThreadRequest extends BaseRequest implements Serializable{

	private static final long serialVersionUID = 7959122485090503837L;
	private String fid;
	private String gid;
	private String tid;
	/**
	 * Defaults to "1" so the body carries a num even when setNum is never called.
	 */
	private String num="1";
	public ThreadRequest(){
		setCommandId(89);
	}
	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public Object dePackage(String arg0) {
		return (new Gson()).fromJson(arg0, ThreadResponse.class);
	}

	public String getFid() {
		return fid;
	}

	public String getGid() {
		return gid;
	}

	@Override
	public String getHttpEntity() {
		// With Gson's default settings, fields left null, such as an unset tid, are left out of
		// the body.
		return new Gson().toJson(this);
	}

	public String getNum() {
		return num;
	}

	public String getTid() {
		return tid;
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public String getUrl() {
		return ServerUrls.viewerGratuityUrl;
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
	

}
