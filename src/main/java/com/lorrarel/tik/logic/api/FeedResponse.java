/*
 * Reply model whose GiftItem array Gson fills from the JSON data field; it is null if that field
 * is absent.
 */
package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.logic.videogame.model.GiftItem;

public class FeedResponse extends BaseResponse {
	private static final long serialVersionUID = -3296640446897313781L;

	private GiftItem[] data;

	public GiftItem[] getData() {
		return data;
	}
}
