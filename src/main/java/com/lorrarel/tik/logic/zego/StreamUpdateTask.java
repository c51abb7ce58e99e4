/*
 * Deferred action that passes a later batch of Zego stream descriptors to the LiveRoomHandler for
 * playback, without publishing.
 */
package com.lorrarel.tik.logic.zego;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

class StreamUpdateTask implements Runnable {

    final LiveRoomHandler room;
    final ZegoStreamInfo[] streams;

    StreamUpdateTask(LiveRoomHandler room, ZegoStreamInfo[] streams) {
        this.room = room;
        this.streams = streams;
    }

    @Override
    public void run() {
        room.playStreams(streams);
    }
}
