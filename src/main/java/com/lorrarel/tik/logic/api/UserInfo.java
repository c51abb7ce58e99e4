/*
 * User entry read from JSON, where headImg maps to headerUrl and uId maps to uid. pinyin is
 * transient, so Gson neither reads nor writes it.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private static final long serialVersionUID = -3552266263897786758L;

    @SerializedName("headImg")
    public String headerUrl;
    @SerializedName("uId")
    public String uid;
    public String nickName;

    public String orderStatus;

    public transient String pinyin;
}
