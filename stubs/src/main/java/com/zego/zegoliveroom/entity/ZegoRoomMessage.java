// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom), a video-call service that cannot run here.
package com.zego.zegoliveroom.entity;

/** Passed through the callbacks; the app reads none of its fields. */
public class ZegoRoomMessage {
}
