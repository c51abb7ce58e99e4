/*
 * Builds the sign-in request for command 3, which is posted to ServerUrls.signinUrl and whose
 * reply is parsed as LoginResponse. Each setter stores its field and also writes an entry into
 * params, and only params becomes the JSON body, so a value is sent only if its setter ran. The
 * keys for the account name, phone number and password depend on signType at the moment of the
 * call, so setSignType has to come first.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SignInRequest extends BaseRequest {

    private static final long serialVersionUID = -3736956954689983593L;

    private String accountName;
    private String authId;
    private String phoneNumber;
    private String accessToken;
    /**
     * These defaults live only in the fields. None of them reaches params, and so none reaches the
     * body, until its setter is called.
     */
    private String code = "86";
    private String signType = "1";
    private String manual = "1";
    private String autoType = "0";
    private String refreshToken = "";
    private String password = "123456";

    private Map<String, String> params = new HashMap<>();

    public SignInRequest() {
        setCommandId(3);
    }

    @Override
    public Object dePackage(String content) {
        return new Gson().fromJson(content, LoginResponse.class);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAuthId() {
        return authId;
    }

    public String getAutoType() {
        return autoType;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(params);
    }

    public String getManual() {
        return manual;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSignType() {
        return signType;
    }

    @Override
    public String getUrl() {
        return ServerUrls.signinUrl;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        if (!StringUtils.isEmpty(this.accessToken)) {
            params.put("accessToken", this.accessToken);
        }
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
        // Type "7" or "8", or a null type, sends the value as "email"; any other type sends it as
        // "accountName". Unlike most setters, this one writes even an empty value. For example,
        // after setSignType("8"), setAccountName("a") puts email=a.
        if (signType != null && !signType.equals("7") && !signType.equals("8")) {
            params.put("accountName", this.accountName);
        } else {
            params.put("email", this.accountName);
        }
    }

    public void setAuthId(String authId) {
        this.authId = authId;
        if (!StringUtils.isEmpty(this.authId)) {
            params.put("authId", this.authId);
        }
    }

    public void setAutoType(String autoType) {
        this.autoType = autoType;
        // This is written without an emptiness check, so a null is stored in params too; setManual
        // does the same.
        params.put("autoType", this.autoType);
    }

    public void setCode(String code) {
        this.code = code;
        if (!StringUtils.isEmpty(this.code)) {
            params.put("code", code);
        }
    }

    public void setManual(String manual) {
        this.manual = manual;
        params.put("manual", this.manual);
    }

    public void setPassword(String password) {
        this.password = password;
        if (!StringUtils.isEmpty(this.password)) {
            // Only type "7", or a null type, switches the key to "pincode"; type "8" still sends
            // "password". Because signType defaults to "1", calling this before setSignType("7")
            // stores the value under "password".
            if (signType != null && !signType.equals("7")) {
                params.put("password", this.password);
            } else {
                params.put("pincode", this.password);
            }
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        if (!StringUtils.isEmpty(this.phoneNumber)) {
            // Type "7" sends the number as "email", the same key that setAccountName uses, so
            // whichever of the two runs last decides the value sent.
            if (signType != null && !signType.equals("7")) {
                params.put("phoneNumber", this.phoneNumber);
            } else {
                params.put("email", this.phoneNumber);
            }
        }
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        if (!StringUtils.isEmpty(this.refreshToken)) {
            params.put("refreshToken", this.refreshToken);
        }
    }

    public void setSignType(String signType) {
        this.signType = signType;
        params.put("signType", this.signType);
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return HTTP_POST;
    }

}
