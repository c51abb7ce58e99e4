// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom), a video-call service that cannot run here.
package com.zego.zegoliveroom.constants;

/** Video settings for capture and encoding, starting from a preset level. */
public class ZegoAvConfig {
    private final int level;
    private int videoBitrate;
    private int captureWidth;
    private int captureHeight;
    private int encodeWidth;
    private int encodeHeight;
    private int videoFPS;

    public ZegoAvConfig(int level) {
        this.level = level;
    }

    public void setVideoBitrate(int bitrate) {
        this.videoBitrate = bitrate;
    }

    public void setVideoCaptureResolution(int width, int height) {
        this.captureWidth = width;
        this.captureHeight = height;
    }

    public void setVideoEncodeResolution(int width, int height) {
        this.encodeWidth = width;
        this.encodeHeight = height;
    }

    public void setVideoFPS(int fps) {
        this.videoFPS = fps;
    }

    @Override
    public String toString() {
        return "ZegoAvConfig{level=" + level + ", bitrate=" + videoBitrate + ", capture=" + captureWidth + "x" + captureHeight
                + ", encode=" + encodeWidth + "x" + encodeHeight + ", fps=" + videoFPS + "}";
    }
}
