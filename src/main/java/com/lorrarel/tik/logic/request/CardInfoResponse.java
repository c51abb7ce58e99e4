/*
 * Wraps a RoomData as the data of a BaseResponse; UpointRequest parses its reply into this type.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class CardInfoResponse extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -2096817982380582700L;
	private RoomData data;
	public RoomData getData() {
		return data;
	}
	public void setData(RoomData data) {
		this.data = data;
	}
}
