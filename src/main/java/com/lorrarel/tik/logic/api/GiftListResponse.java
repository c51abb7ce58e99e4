/*
 * Reply model holding an array of AnchorProfile entries that Gson fills from the JSON data field.
 */
package com.lorrarel.tik.logic.api;

import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

public class GiftListResponse extends BaseResponse {
	private static final long serialVersionUID = -3296640446897313781L;

	private AnchorProfile[] data;

	public AnchorProfile[] getData() {
		return data;
	}
}
