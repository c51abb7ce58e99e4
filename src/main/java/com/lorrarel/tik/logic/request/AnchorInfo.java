/*
 * Describes a user's state as parsed from an AnchorInfoResponse, with counts, status strings and
 * two int codes. Gson maps the JSON keys auditStatus, orderStatus and pVideoCount onto fields of
 * other names, and the constants name the values of the two codes. isAuth and isLive reduce those
 * codes to booleans, so callers can use them instead of comparing numbers themselves.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class AnchorInfo implements Serializable{
    private String agencyStatus;
    private String anchorType;
    private String appraise_cnt;
    /**
     * The JSON key auditStatus fills auth_state; a reply without that key leaves it at 0, which
     * equals AUTH_STATE_NO_PASS.
     */
    @SerializedName("auditStatus")
    private int auth_state;

    /**
     * Values auth_state may hold; only AUTH_STATE_PASS makes isAuth return true.
     */
    public static final int AUTH_STATE_PASS=1;
    public static final int AUTH_STATE_NO_PASS=0;
    public static final int AUTH_STATE_PEDDING=2;
    public static final int AUTH_STATE_NO_SUBMIT=3;
    public static final int AUTH_STATE_NO_VIDEO=4;

    private String uId;

    private String vcr_url;
    /**
     * The JSON key orderStatus fills live_state; when that key is absent the field stays 0, which
     * is LIVE_STATE_NO_ACCEPT_CALL.
     */
    @SerializedName("orderStatus")
    private int live_state;

    public static final int LIVE_STATE_ACCEPT_CALL=1;
    public static final int LIVE_STATE_NO_ACCEPT_CALL=0;
    /**
     * The JSON key pVideoCount fills this field, not a key named privateVideoCount.
     */
    @SerializedName("pVideoCount")
    private int privateVideoCount;
    private String identityStatus;
    private int videoCount;
    private int giftCnt;
    private int followCount;
    private int bindInvitecode;
    private String vipStatus;
    private String vipDesc;

    public String getAgencyStatus() {
        return agencyStatus;
    }

    public String getAnchorType() {
        return anchorType;
    }

    public String getAppraise_cnt() {
        return appraise_cnt;
    }

    public int getAuth_state() {
        return auth_state;
    }

    public int getBindInvitecode() {
        return bindInvitecode;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getGiftCnt() {
        return giftCnt;
    }

    public String getIdentityStatus() {
        return identityStatus;
    }

    public int getLive_state() {
        return live_state;
    }

    public int getPrivateVideoCount() {
        return privateVideoCount;
    }

    public String getVcr_url() {
        return vcr_url;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public String getVipDesc() {
        return vipDesc;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getuId() {
        return uId;
    }

    public void setAgencyStatus(String agencyStatus) {
        this.agencyStatus = agencyStatus;
    }

    public void setAnchorType(String anchorType) {
        this.anchorType = anchorType;
    }

    public void setAppraise_cnt(String appraise_cnt) {
        this.appraise_cnt = appraise_cnt;
    }

    public void setAuth_state(int auth_state) {
        this.auth_state = auth_state;
    }

    public void setBindInvitecode(int bindInvitecode) {
        this.bindInvitecode = bindInvitecode;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setGiftCnt(int giftCnt) {
        this.giftCnt = giftCnt;
    }

    public void setIdentityStatus(String identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setLive_state(int live_state) {
        this.live_state = live_state;
    }

    public void setPrivateVideoCount(int privateVideoCount) {
        this.privateVideoCount = privateVideoCount;
    }

    public void setVcr_url(String vcr_url) {
        this.vcr_url = vcr_url;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setVipDesc(String vipDesc) {
        this.vipDesc = vipDesc;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    /**
     * True only for AUTH_STATE_PASS (1); pending (2), not submitted (3), no video (4), 0 and any
     * unlisted value all give false.
     */
    public boolean isAuth(){
        return auth_state==AUTH_STATE_PASS;
    }

    /**
     * True only when live_state is LIVE_STATE_ACCEPT_CALL (1); 0 or any other value gives false,
     * so a reply lacking orderStatus yields false.
     */
    public boolean isLive(){
        return live_state==LIVE_STATE_ACCEPT_CALL;
    }
}
