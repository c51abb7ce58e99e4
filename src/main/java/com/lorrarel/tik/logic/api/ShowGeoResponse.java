/*
 * Response carrying a ShowGeoSetting in data, the parsed reply to ShowGeoRequest.
 */
package com.lorrarel.tik.logic.api;

public class ShowGeoResponse extends BaseResponse {

    private static final long serialVersionUID = -2523168857994544512L;

    private ShowGeoSetting data;

    public ShowGeoSetting getData() {
        return data;
    }

    public void setData(ShowGeoSetting data) {
        this.data = data;
    }
}
