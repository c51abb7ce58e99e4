// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom), a video-call service that cannot run here.
package com.zego.zegoliveroom.entity;

/** One stream in a room: its id and the user publishing it. */
public class ZegoStreamInfo {
    public String userID;
    public String userName;
    public String streamID;
}
