/*
 * Deferred action that holds a batch of Zego stream descriptors and asks the LiveRoomHandler to
 * stop them all when run.
 */
package com.lorrarel.tik.logic.zego;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

class StreamRemoveTask implements Runnable {

    final LiveRoomHandler room;
    final ZegoStreamInfo[] streams;

    StreamRemoveTask(LiveRoomHandler room, ZegoStreamInfo[] streams) {
        this.room = room;
        this.streams = streams;
    }

    @Override
    public void run() {
        room.stopStreams(streams);
    }
}
