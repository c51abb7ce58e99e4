/*
 * Sends a JSON body with a group id to a fixed URL under method code 1 and parses the reply into
 * GroupResponse, which adds no fields to BaseResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class GroupIdRequest extends BaseRequest{

	private static final long serialVersionUID = 679076373126291986L;
	private Map<String, String> bodys = new LinkedHashMap<String, String>();
	public GroupIdRequest(){
		setCommandId(183);
	}
	@Override
	public int getMethod() {
		return 1;
	}
	@Override
	public String getContentType() {
		return "application/json;charset=UTF-8";
	}
	@Override
	public Object dePackage(String arg0) {
		return (new Gson()).fromJson(arg0, GroupResponse.class);
	}

	@Override
	public String getHttpEntity() {
		return new Gson().toJson(bodys);
	}

	@Override
	public String getUrl() {
		return ServerUrls.matchQuitUrl;
	}
	
	public void setGid(String gid) {
		// Ids that StringUtils.isEmpty rejects are not stored, so the body stays {} until a usable
		// gid is given; a later call replaces the earlier gid.
		if (!StringUtils.isEmpty(gid)) {
			bodys.put("gid", gid);
		}
	}
}
