/*
 * Reply to AlbumInfoRequest, whose "data" object is read into a ResourceData; getResId returns
 * null when that object is absent.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class AlbumInfoResponse extends BaseResponse {

	private static final long	serialVersionUID	= 911711160066898464L;

	private ResourceData		data;

	public String getResId() {
		return data != null ? data.resourceId : null;
	}
}
