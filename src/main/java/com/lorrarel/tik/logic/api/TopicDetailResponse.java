/*
 * Reply model whose GenderCategory array Gson fills from the JSON data field; it is null if the
 * field is missing.
 */
package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.logic.videogame.model.GenderCategory;

public class TopicDetailResponse extends BaseResponse {
	private static final long serialVersionUID = -2734488576199871754L;
	private GenderCategory[] data;

	public GenderCategory[] getData() {
		return data;
	}
}
