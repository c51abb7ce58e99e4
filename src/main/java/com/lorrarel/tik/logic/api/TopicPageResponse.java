/*
 * One page of CommentInfo entries; hasMore is true only when more equals "1", so null or any other
 * value ends paging.
 */
package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.logic.videogame.model.CommentInfo;

public class TopicPageResponse extends BaseResponse {
	private CommentInfo[] data;
	private String more;

	public CommentInfo[] getData() {
		return data;
	}

	public boolean hasMore() {
		return "1".equals(more);
	}
}
