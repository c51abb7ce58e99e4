/*
 * Reply model whose Category array Gson fills from the JSON data field; it is null when that field
 * is absent.
 */
package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.logic.videogame.model.Category;

public class RankListResponse extends BaseResponse {
	private static final long serialVersionUID = -8445001207482013726L;
	private Category[] data;

	public Category[] getData() {
		return data;
	}
}
