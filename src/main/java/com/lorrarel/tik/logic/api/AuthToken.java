/*
 * Holds a session credential pair and its timing fields as a plain serializable bean. BaseResponse
 * carries one in its authorization field, so Gson fills it from a reply's JSON by matching field
 * names. Fields are only set and read through the getters and setters, with no checks or derived
 * state.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;

public class AuthToken implements Serializable {
    private static final long serialVersionUID = 6592016444393911901L;
    private String accessToken;
    private String createTime;
    /**
     * Stays 0 when the JSON omits it, because Gson leaves an absent primitive at its default;
     * nothing here gives it a unit.
     */
    private int expiresIn;
    private String lastUpdateTime;
    /**
     * Like the other time fields, this keeps the raw string from the server; nothing in this class
     * parses or compares it.
     */
    private String refreshTime;
    private String refreshToken;
    private String uid;

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getExpiresIn() {
        return this.expiresIn;
    }

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String getRefreshTime() {
        return this.refreshTime;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getUid() {
        return this.uid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
