/*
 * Deferred action that asks the LiveRoomHandler to play the stream for the captured room id.
 */
package com.lorrarel.tik.logic.zego;

class RoomJoinTask implements Runnable {

    final LiveRoomHandler room;
    final String roomId;

    RoomJoinTask(LiveRoomHandler room, String roomId) {
        this.room = room;
        this.roomId = roomId;
    }

    @Override
    public void run() {
        room.playStream(roomId);
    }
}
