/*
 * Reply to FilterListRequest: one page of VideoItem entries, a total count, and a more flag sent
 * as text.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.util.StringUtils;

import java.util.List;

public class FilterListResponse extends BaseResponse {

	private static final long		serialVersionUID	= -5266359671379637772L;

	@SerializedName("data")
	private List<VideoItem>			data;

	/**
	 * Stays 0 when the key is absent.
	 */
	@SerializedName("totalCount")
	private int						totalCount;

	@SerializedName("more")
	private String						more;
	
	public List<VideoItem> getData() {
		return data;
	}
	
	public int getTotalCount() {
		return totalCount;
	}

	public boolean hasMore() {
		// Only the exact string "1" counts; null, empty, "0" or "true" all give false.
		return (!StringUtils.isEmpty(more)) && (more.equals("1"));
	}
}
