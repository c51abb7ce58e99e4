/*
 * Holds one room's room and user ids, its login and live flags, and the publish stream id derived
 * from both ids.
 */
package com.lorrarel.tik.logic.zego;

import android.text.TextUtils;

import com.lorrarel.tik.logic.call.LiveRoomModel;

/*RoomConfig顾名思义是一个房间配置*/
public class RoomConfig implements LiveRoomModel {
    private String roomId;

    private String userId;

    /**
     * Set by LiveRoomHandler from the login request result; live is set separately from the login
     * completion.
     */
    private boolean loggedIn=false;

    private boolean live=false;

    private String streamId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isLive() {
        return live;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getStreamId() {
        return streamId;
    }

    /**
     * Keeps the previous stream id when either id is empty; e.g. user "7" and room "abc" give
     * "7-abc".
     */
    public void buildStreamId() {
        if(!TextUtils.isEmpty(getRoomId())&&!TextUtils.isEmpty(getUserId()))
            streamId=getUserId()+"-"+getRoomId();
    }

     public void setLive(boolean live) {
        this.live=live;
    }

    /**
     * Compares room ids only, and this config's roomId must be non-null.
     */
    public boolean isSameRoom(RoomConfig roomConfig) {
        return roomId.equals(roomConfig.roomId);
    }
}
