/*
 * Builds the sign-up request for command 4, which is sent to ServerUrls.signupUrl and whose reply
 * is parsed as PayloadResponse. Each setter keeps its field and copies the value into params, and
 * params alone becomes the JSON body. authType starts as null and is sent as "signType". The
 * setters for the account name, password and phone number read authType to choose their key, so
 * setAuthType has to be called before them.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SignUpRequest extends BaseRequest {
    private static final long serialVersionUID = 2047266026360048361L;
    private String accessToken;
    private String accountName;
    private String authId;
    /**
     * getHttpEntity serializes params, not this object, so these annotations do not shape the
     * request body. The setters use the same names as their map keys.
     */
    @SerializedName("signType")
    private String authType;
    private String birthday;
    @SerializedName("code")
    private String countryCode;
    private String gender;
    private String headImg;
    private String isQuick;
    @SerializedName("nickName")
    private String nickname;
    private String password;
    private String phoneNumber;
    /**
     * The default is an empty string, but the body carries a refresh token only once
     * setRefreshToken receives a non-empty one.
     */
    private String refreshToken = "";
    private String unionId;
    private String username;
    /**
     * This is the request body, and only values passed through a setter end up here.
     */
    private Map<String, String> params = new HashMap<>();

    public SignUpRequest() {
        setCommandId(4);
    }

    @Override
    public Object dePackage(String json) {
        return new Gson().fromJson(json, PayloadResponse.class);
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getAuthId() {
        return this.authId;
    }

    public String getAuthType() {
        return this.authType;
    }

    public String getBirthday() {
        return this.birthday;
    }

    @Override
    public String getContentType() {
        return null;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getGender() {
        return this.gender;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    @Override
    public String getHttpEntity() {
        // The body holds only the params entries. For example, setAuthType("3") then
        // setPhoneNumber("p") yields signType=3 and phoneNumber=p, in no fixed key order because
        // params is a HashMap.
        return new Gson().toJson(this.params);
    }

    public String getIsQuick() {
        return this.isQuick;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getUnionId() {
        return this.unionId;
    }

    @Override
    public String getUrl() {
        return ServerUrls.signupUrl;
    }

    public String getUsername() {
        return this.username;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        if (!StringUtils.isEmpty(this.accessToken)) {
            this.params.put("accessToken", this.accessToken);
        }
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
        // Empty values are skipped here, unlike in the sign-in request, which writes the account
        // name even when it is empty.
        if (!StringUtils.isEmpty(this.accountName))
        {
            // sign types 7 and 8 (and an unset type) send the account name as email
            if (this.authType != null && !this.authType.equals("7") && !this.authType.equals("8")) {
                this.params.put("accountName", this.accountName);
            } else {
                this.params.put("email", this.accountName);
            }
        }
    }

    public void setAuthId(String authId) {
        this.authId = authId;
        if (!StringUtils.isEmpty(this.authId)) {
            this.params.put("authId", this.authId);
        }
    }

    public void setAuthType(String authType) {
        this.authType = authType;
        // This is written even when null. It does not move keys that earlier setters placed, so a
        // later setAuthType leaves a value already under "email" where it is.
        this.params.put("signType", this.authType);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        if (!StringUtils.isEmpty(this.birthday)) {
            this.params.put("birthday", this.birthday);
        }
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        if (!StringUtils.isEmpty(this.countryCode)) {
            this.params.put("code", this.countryCode);
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
        if (!StringUtils.isEmpty(this.gender)) {
            this.params.put("gender", this.gender);
        }
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
        if (!StringUtils.isEmpty(this.headImg)) {
            this.params.put("headImg", this.headImg);
        }
    }

    public void setIsQuick(String isQuick) {
        this.isQuick = isQuick;
        if (!StringUtils.isEmpty(this.isQuick)) {
            this.params.put("isQuick", this.isQuick);
        }
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        if (!StringUtils.isEmpty(this.nickname)) {
            this.params.put("nickName", this.nickname);
        }
    }

    public void setPassword(String password) {
        this.password = password;
        if (!StringUtils.isEmpty(this.password)) {
            // sign type 7 (and an unset type) sends the password as a pincode
            if (this.authType != null && !this.authType.equals("7")) {
                // For example, authType "8" sends "password" here, although setAccountName sends
                // the account name as "email" for that same type.
                this.params.put("password", this.password);
            } else {
                this.params.put("pincode", this.password);
            }
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        if (!StringUtils.isEmpty(this.phoneNumber))
        {
            // sign type 7 (and an unset type) sends the phone number field as email
            if (this.authType != null && !this.authType.equals("7")) {
                this.params.put("phoneNumber", this.phoneNumber);
            } else {
                // With authType "7", both this setter and setAccountName write "email", so the
                // later call decides the value sent.
                this.params.put("email", this.phoneNumber);
            }
        }
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        if (!StringUtils.isEmpty(this.refreshToken)) {
            this.params.put("refreshToken", this.refreshToken);
        }
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
        if (!StringUtils.isEmpty(this.unionId)) {
            this.params.put("unionId", this.unionId);
        }
    }

    public void setUsername(String username) {
        // This is only stored in the field and no params entry is written, so the username is not
        // part of the request body.
        this.username = username;
    }
}
