/*
 * Request with command id 8 that sends a country code and phone number as JSON to the
 * check-register URL. It parses the reply into an SmsCodeResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.log.ServerUrls;

public class SendVerifyCodeRequest extends BaseRequest {
    private static final long serialVersionUID = 704167272696988209L;

    /**
     * SerializedName makes Gson write and read this field under the key "code" instead of
     * "countryCode".
     */
    @SerializedName("code")
    private String countryCode;
    private String phoneNumber;

    public SendVerifyCodeRequest() {
        setCommandId(8);
    }

    @Override
    public String getUrl() {
        return ServerUrls.checkRegisterUrl;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        // The body holds "code" and "phoneNumber" plus any inherited BaseRequest fields; null
        // fields are dropped by a default Gson.
        return new Gson().toJson(this);
    }

    @Override
    public Object dePackage(String jsonBody) {
        // A null body string makes Gson return null rather than an SmsCodeResponse.
        return new Gson().fromJson(jsonBody, SmsCodeResponse.class);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
