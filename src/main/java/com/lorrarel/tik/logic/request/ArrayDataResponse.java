/*
 * Holds a WaitingUser array as response data, filled by Gson when ItemListRequest parses its
 * reply; there is no setter.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.WaitingUser;

public class ArrayDataResponse extends BaseResponse{
	private static final long serialVersionUID = -6011471561357312804L;
	private WaitingUser[] data;

	public WaitingUser[] getData() {
		return data;
	}

}
