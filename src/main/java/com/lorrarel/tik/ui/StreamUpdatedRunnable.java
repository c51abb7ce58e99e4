/*
 * Runs on the UI thread to apply a room stream update to the video chat screen. Code 2001 reports
 * and plays the added streams. Code 2002 reports the change, stops the matching streams and resets
 * the screen state.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.LiveServiceMonitor;
import com.lorrarel.tik.util.JsonUtils;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

class StreamUpdatedRunnable implements Runnable {
    final VideoChatRoomCallback owner;
    final ZegoStreamInfo[] infos;
    final int code;
    final String message;

    StreamUpdatedRunnable(VideoChatRoomCallback owner, ZegoStreamInfo[] infos, int code, String message) {
        this.owner = owner;
        this.infos = infos;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // A null or empty stream array changes nothing, whatever the code.
        if (infos != null && infos.length > 0) {
            switch (code) {
                // streams added
                case 2001:
                    //拼接playStreamID
                    String playStreamID = "";
                    try {
                        // If JSON conversion throws, the report still goes out with an empty play
                        // stream ID.
                        playStreamID = JsonUtils.toJson2(infos);
                    } catch (Exception e) {
                    }
                    // The report detail is the publish stream ID followed by the JSON of the added
                    // streams.
                    LiveServiceMonitor.getInstance().reportStreamStatus(owner.activity.loginRoomId, 0, 32, owner.activity.publishStreamId + ",playStreamID=" + playStreamID);
                    this.owner.activity.playStreams(infos, message);
                    break;
                // streams deleted
                case 2002:
                    LiveServiceMonitor.getInstance().reportStreamStatus(owner.activity.loginRoomId, -100, 3, owner.activity.publishStreamId);
                    owner.activity.stopMatchingStream(infos, message);
                    // The state is reset only after the removed streams have been stopped.
                    owner.activity.resetState();
                    break;
                default:
                    break;
            }
        }
    }
}
