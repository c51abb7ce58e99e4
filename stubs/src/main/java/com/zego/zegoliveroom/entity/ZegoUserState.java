// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom), a video-call service that cannot run here.
package com.zego.zegoliveroom.entity;

/** A user's change in a room: updateFlag 1 when the user came in, 2 when the user left. */
public class ZegoUserState {
    public String userID;
    public String userName;
    public int updateFlag;
}
