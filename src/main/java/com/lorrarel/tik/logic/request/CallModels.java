/*
 * Groups the JSON models for a viewer call. RelationRequest serializes its fid, tid and fromType
 * with Gson, and its dePackage parses the reply into CallResponse. That reply may carry a CallInfo
 * with stream, channel and peer details, a CallErrorData describing a failure, and a host list.
 * CallInfo turns its string flags into booleans and can build an AnchorProfile of the peer.
 * CallErrorData reduces the raw server status to one of the two action codes declared at the top
 * and picks an icon from it.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.R;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CallModels {

    /**
     * These are the action codes returned by CallErrorData.getStatus, not raw server values.
     * getExpressResId compares against CALL_ACTION_USER_LEAVE to choose its icon.
     */
    public static final int CALL_ACTION_USER_BUSY = 4;
    public static final int CALL_ACTION_USER_LEAVE = 5;

    /**
     * Reply parsed by RelationRequest.dePackage. data holds the call details, errdata holds the
     * failure details, and hostList is read from the JSON key "hosts".
     */
    public static class CallResponse extends BaseResponse {
        private static final long serialVersionUID = -9205394775637707473L;

        private CallInfo data;

        private CallErrorData errdata;

        @SerializedName("hosts")
        private List<AnchorProfile> hostList;

        public CallInfo getData() {
            return data;
        }

        public CallErrorData getErrdata() {
            return errdata;
        }

        public List<AnchorProfile> getHostList() {
            return hostList;
        }

        public void setData(CallInfo data) {
            this.data = data;
        }

        public void setErrdata(CallErrorData errdata) {
            this.errdata = errdata;
        }

    }


    public static class CallInfo implements Serializable {

        /**
         * This is the fallback for waitTime. Gson builds CallInfo through its no-argument
         * constructor, so a reply without a waitTime key keeps the value 10.
         */
        public static final int DEFAULT_WAIT_TIME = 10;
        private static final long serialVersionUID = -6856854772598538142L;

        @SerializedName("pushUrl")
        private String pushUrl;
        private String channelKey;
        private int callTime;
        @SerializedName("timer")
        private int timer;
        private int waitTime = DEFAULT_WAIT_TIME;
        /**
         * The annotation fixes the JSON key as "expriseTime". Changing the spelling changes which
         * key is read, and a missing key leaves the value 0.
         */
        @SerializedName("expriseTime")
        private int expriseTime;
        /**
         * Read from the JSON key "uId". getUserInfo uses this value to decide whether a profile
         * can be built at all.
         */
        @SerializedName("uId")
        private String userId;
        @SerializedName("countryName")
        private String countryName;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("gender")
        private int gender;
        @SerializedName("headImg")
        private String headImg;
        @SerializedName("birthday")
        private String birthday;
        @SerializedName("price")
        private String price;
        @SerializedName("matchTruthCall")
        private String matchTruthCall;
        private String truthCall;
        @SerializedName("truthCallUser")
        private String truthCallUser;
        private String remoteStream;
        private String signalingKey;
        @SerializedName("isDirectCall")
        private String isDirectCall;
        @SerializedName("gid")
        private String gameId;

        private String notice;

        public String getBirthday() {
            return birthday;
        }

        public int getCallTime() {
            return callTime;
        }

        public String getChannelKey() {
            return channelKey;
        }

        public String getCountryName() {
            return countryName;
        }

        public int getExpriseTime() {
            return expriseTime;
        }

        public String getGameId() {
            return gameId;
        }

        public int getGender() {
            return gender;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIsDirectCall() {
            return isDirectCall;
        }

        public String getMatchTruthCall() {
            return matchTruthCall;
        }


        public String getNickName() {
            return nickName;
        }

        public String getNotice() {
            return notice;
        }


        public String getPrice() {
            return price;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public String getRemoteStream() {
            return remoteStream;
        }

        public String getSignalingKey() {
            return signalingKey;
        }

        public int getTimer() {
            return timer;
        }

        public String getTruthCall() {
            return truthCall;
        }

        public String getTruthCallUser() {
            return truthCallUser;
        }

        public String getUserId() {
            return userId;
        }


        /**
         * Copies the peer fields into a new AnchorProfile on each call. It returns null when
         * StringUtils.isEmpty reports no user id, so callers must check the result before use.
         */
        public AnchorProfile getUserInfo() {
            if (!StringUtils.isEmpty(getUserId())) {
                AnchorProfile mineBasicInfo = new AnchorProfile();
                mineBasicInfo.setUId(getUserId());
                mineBasicInfo.setGender(getGender());
                mineBasicInfo.setBirthday(getBirthday());
                mineBasicInfo.setNickName(getNickName());
                mineBasicInfo.setCountryName(getCountryName());
                mineBasicInfo.setHeadImg(getHeadImg());
                mineBasicInfo.setPrice(getPrice());
                return mineBasicInfo;
            }
            return null;
        }

        public int getWaitTime() {
            return waitTime;
        }

        /**
         * Treats the flag as opt-out. A missing value and every string other than "0" count as
         * direct: null gives true, "1" gives true and "0" gives false.
         */
        public boolean isDirectCall() {
            if (isDirectCall == null) {
                return true;
            } else {
                return !"0".equals(isDirectCall);
            }
        }


        /**
         * Opt-in, unlike isDirectCall. Only the exact string "1" gives true, so null, "0" or
         * "true" all give false.
         */
        public boolean isMatchTruthCall() {
            return matchTruthCall != null && matchTruthCall.equals("1");
        }

        /**
         * Reads truthCall, not truthCallUser. Only "-1" gives true, and null or any other string
         * gives false.
         */
        public boolean isVirtalCall() {
            return truthCall != null && truthCall.equals("-1");
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCallTime(int callTime) {
            this.callTime = callTime;
        }

        public void setChannelKey(String channelKey) {
            this.channelKey = channelKey;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setExpriseTime(int expriseTime) {
            this.expriseTime = expriseTime;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIsDirectCall(String isDirectCall) {
            this.isDirectCall = isDirectCall;
        }

        public void setMatchTruthCall(String matchTruthCall) {
            this.matchTruthCall = matchTruthCall;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public void setRemoteStream(String remoteStream) {
            this.remoteStream = remoteStream;
        }

        public void setSignalingKey(String signalingKey) {
            this.signalingKey = signalingKey;
        }

        public void setTimer(int timer) {
            this.timer = timer;
        }

        public void setTruthCall(String truthCall) {
            this.truthCall = truthCall;
        }

        public void setTruthCallUser(String truthCallUser) {
            this.truthCallUser = truthCallUser;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }


        /**
         * Overrides the default of 10 set by the field initializer.
         */
        public void setWaitTime(int waitTime) {
            this.waitTime = waitTime;
        }
    }


    /**
     * Request with command id 85, method code 1 and the viewerCallUrl endpoint. The body is this
     * object as Gson JSON, so fid, tid and fromType become its keys. Gson leaves out the static
     * serialVersionUID.
     */
    public static class RelationRequest extends BaseRequest {

        /**
         * Defaults to 0, and Gson writes int fields even when zero, so 0 is sent unless
         * setFromType is called.
         */
        private int fromType = 0;

        public RelationRequest() {
            setCommandId(85);
        }

        /**
         * Gson returns null for an empty reply and throws JsonSyntaxException for malformed JSON,
         * so callers see either a CallResponse, null or an exception.
         */
        @Override
        public Object dePackage(String response) {
            Gson gson = new Gson();
            return gson.fromJson(response, CallResponse.class);
        }

        public String getFid() {
            return fid;
        }

        public int getFromType() {
            return fromType;
        }

        /**
         * Serializes every non-static, non-transient field, including fid and tid declared further
         * down. Null strings are omitted under Gson's default settings.
         */
        @Override
        public String getHttpEntity() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }

        public String getTid() {
            return tid;
        }

        @Override
        public String getUrl() {
            return ServerUrls.viewerCallUrl;
        }

        private static final long serialVersionUID = 1507071227390899464L;
        private String fid;
        private String tid;


        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFromType(int fromType) {
            this.fromType = fromType;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        /**
         * Returns null rather than a content type. PushSettingRequest and TypeRequest name a JSON
         * content type instead.
         */
        @Override
        public String getContentType() {
            return null;
        }

        @Override
        public int getMethod() {
            return 1;
        }

    }

    /**
     * Failure details used by CallResponse and ErrorResponse. status keeps the raw server number,
     * and getStatus translates it on each read.
     */
    public class CallErrorData implements Serializable {

        private static final long serialVersionUID = 9211083657040232738L;
        private int status;
        private String subTitle;
        private String title;

        /**
         * Picks the icon from the mapped status. Raw 101 maps to 5 and gives icon_call_user_leave.
         * Raw 0, 4 or any other number maps to 4 and gives icon_call_user_busy.
         */
        public int getExpressResId() {
            return getStatus() == CALL_ACTION_USER_LEAVE ? R.drawable.icon_call_user_leave : R.drawable.icon_call_user_busy;
        }

        /**
         * Returns one of the two CALL_ACTION codes and never the raw field; the class offers no
         * getter for the raw number.
         */
        public int getStatus() {
            // only status 101 counts as the user having left, everything else as busy
            if (status == 101) {
                return CALL_ACTION_USER_LEAVE;
            } else {
                return CALL_ACTION_USER_BUSY;
            }
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }


        /**
         * Stores the raw server number as given; only getStatus interprets it.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
