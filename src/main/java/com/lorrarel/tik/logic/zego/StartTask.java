/*
 * Deferred action that makes the LiveRoomHandler publish its stream when run.
 */
package com.lorrarel.tik.logic.zego;

class StartTask implements Runnable {

    final LiveRoomHandler room;

    StartTask(LiveRoomHandler room) {
        this.room = room;
    }

    @Override
    public void run() {
        room.publish();
    }
}
