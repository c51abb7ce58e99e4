/*
 * Sends country code, phone number, password and verify code under command id 41. The body is this
 * object's Gson JSON, and the reply is parsed into a PhoneLoginResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

/**
 * 电话号码登陆请求
 */
public class PhoneLoginRequest extends BaseRequest {

    private static final long serialVersionUID = 5682291803060613499L;
    /**
     * Gson writes each field under its own name and skips any that are still null, so a caller may
     * set only the values its flow needs.
     */
    private String countryCode;
    private String phoneNumber;
    private String password;
    private String verifyCode;

    public PhoneLoginRequest() {
        setCommandId(41);
    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, PhoneLoginResponse.class);
    }

    public String getContentType() {
        return null;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getMethod() {
        // Method code 2, the only request among these with that code.
        return 2;
    }

    public String getUrl() {
        return ServerUrls.retrievePassUrl;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
