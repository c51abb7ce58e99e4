/*
 * Pages through entries for one tid using command id 150. The tid fills the URL format and the
 * page number travels as a URL parameter, with no body.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

public class TopicPageRequest extends BaseRequest {
	public TopicPageRequest() {
		super();
		setCommandId(150);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, TopicPageResponse.class);
	}

	private int page;
	private String tid;

	/**
	 * @return the page
	 */
	public int getPage() {
		return page;
	}

	public String getTid() {
		return tid;
	}

	@Override
	public String getUrl() {
		return StringUtils.format(ServerUrls.userCommentByIdUrlFormat,
				new Object[] { getTid() });
	}

	public void setPage(int page) {
		this.page = page;
		// The page goes out only as the URL parameter registered here; assigning the field alone
		// would not reach the request.
		addUrlParams("page", page + "");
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
