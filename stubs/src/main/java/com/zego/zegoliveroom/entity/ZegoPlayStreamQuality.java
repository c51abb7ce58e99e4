// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom), a video-call service that cannot run here.
package com.zego.zegoliveroom.entity;

/** Quality of a played stream: the share of time audio and video were broken. */
public class ZegoPlayStreamQuality {
    public double audioBreakRate;
    public double videoBreakRate;
}
