package com.lorrarel.tik.logic.api;

/**
 * Reply to ConfigRequest2. data is null when the JSON has no data field.
 */
public class ConfigResponse2 extends BaseResponse {

	private static final long serialVersionUID = 255698892709998950L;
	private ShowGeoSetting data;

	public ShowGeoSetting getData() {
		return data;
	}

	public void setData(ShowGeoSetting data) {
		this.data = data;
	}

}
