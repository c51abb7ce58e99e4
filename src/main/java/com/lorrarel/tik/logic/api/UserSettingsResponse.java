package com.lorrarel.tik.logic.api;

/**
 * Reply to UserSettingsRequest. data is null when the JSON has no data field.
 */
public class UserSettingsResponse extends BaseResponse {

	private static final long serialVersionUID = 255698892709998950L;
	private ShowGeoSetting data;

	public ShowGeoSetting getData() {
		return data;
	}

	public void setData(ShowGeoSetting data) {
		this.data = data;
	}

}
