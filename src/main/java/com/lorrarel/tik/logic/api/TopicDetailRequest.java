/*
 * Request with command id 148 and no body that places the tid into a URL format string and parses
 * the reply into GenderCategory entries.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

public class TopicDetailRequest extends BaseRequest {
	private static final long serialVersionUID = -1541933115238641345L;
	private String tid;

	public TopicDetailRequest() {
		super();
		setCommandId(148);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, TopicDetailResponse.class);
	}

	public String getTid() {
		return tid;
	}

	@Override
	public String getUrl() {
		// Reads tid when the URL is built, so setTid must be called first or null is passed to the
		// formatter.
		return StringUtils.format(ServerUrls.tagAppraiseListUrlFormat,
				new Object[] { getTid() });
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public String getHttpEntity() {
		return null;
	}

	@Override
	public int getMethod() {
		return 0;
	}
}
