/*
 * Builds a JSON body from six ad-click fields and sends it under command id 198. The reply is
 * parsed into AdClickResponse. Callers fill the fields through the setters before the request goes
 * out, because getHttpEntity serializes the object's current state.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class AdClickRequest extends BaseRequest {

    @SerializedName("f_ad")
    private String ad;
    @SerializedName("f_adaccount")
    private String adaccount;
    @SerializedName("f_adset")
    private String adset;
    @SerializedName("f_campaign")
    private String campaign;
    /**
     * createTime is a primitive long, so Gson writes 0 when it is never set, while unset String
     * fields are left out of the JSON.
     */
    @SerializedName("f_createtime")
    private long createTime;
    @SerializedName("f_target_url")
    private String targetUrl;


    public AdClickRequest() {
        setCommandId(198);
    }

    @Override
    public String getContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public Object dePackage(String res) {
        return new Gson().fromJson(res, AdClickResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getUrl() {
        // The target URL comes from a constant in ServerUrls rather than from any field set on
        // this object.
        return ServerUrls.facebookAdLogUrl;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setAdaccount(String adaccount) {
        this.adaccount = adaccount;
    }

    public void setAdset(String adset) {
        this.adset = adset;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
