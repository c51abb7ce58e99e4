/*
 * Request for command 6. It sends a uid, a phone number with its country code, and a verify code
 * to ServerUrls.changeCellPhoneUrl.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class ChangePhoneRequest extends BaseRequest {

	private static final long serialVersionUID = 2261395466537004817L;
	private String countryCode;
	private String phoneNumber;
	private String uid;
	private String verifyCode;
    public ChangePhoneRequest() {
        setCommandId(6);
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        // The reply is parsed into ChangePhoneResponse, which adds nothing to BaseResponse.
        return gson.fromJson(response, ChangePhoneResponse.class);
    }

    public String getCountryCode() {
        return countryCode;
    }


    @Override
    public String getHttpEntity() {
        // Gson writes this object's instance fields under their own names: countryCode,
        // phoneNumber, uid and verifyCode. The static serialVersionUID is left out, and a default
        // Gson omits fields that are still null.
        Gson gson = new Gson();
        return gson.toJson(this);

    }
    

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String getUrl() {
        return ServerUrls.changeCellPhoneUrl;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUid(String mUid) {
        this.uid = mUid;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return 1;
    }

}
