/*
 * Deferred handling of an initial stream batch for the LiveRoomHandler.
 */
package com.lorrarel.tik.logic.zego;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

class StreamUpdateInitTask implements Runnable {

    final LiveRoomHandler room;
    final ZegoStreamInfo[] streams;

    StreamUpdateInitTask(LiveRoomHandler room, ZegoStreamInfo[] streams) {
        this.room = room;
        this.streams = streams;
    }

    /**
     * 未推流时先推流，再播放房间内的流
     */
    @Override
    public void run() {
        // Reads the handler's package-visible published flag, so no second publish happens.
        if (!room.published) {
            room.publish();
        }
        room.playStreams(streams);
    }
}
