/*
 * Request with command id 9 that sends country code, verification code, phone number, reason and
 * password as one JSON body to the pincode-auth URL. It parses the reply into a ProfileResponse,
 * whose data field holds the AccountInfo.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.log.ServerUrls;

public class LoginRequest extends BaseRequest {

    private static final long serialVersionUID = -5986437227332041220L;

    /**
     * SerializedName changes the JSON key, so countryCode is sent as "code".
     */
    @SerializedName("code")
    private String countryCode;

    /**
     * Likewise, verifyCode goes out under the key "pinCode".
     */
    @SerializedName("pinCode")
    private String verifyCode;

    private String phoneNumber;

    private String reason;

    private String password;

    public LoginRequest() {
        setCommandId(9);
    }

    @Override
    public String getUrl() {
        return ServerUrls.pincodeAuthUrl;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        // All five fields, plus any inherited ones, go into this JSON; fields left null are
        // omitted by a default Gson.
        return new Gson().toJson(this);
    }

    @Override
    public Object dePackage(String jsonBody) {
        return new Gson().fromJson(jsonBody, ProfileResponse.class);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int getMethod() {
        return 1;
    }

}
