package com.lorrarel.tik.logic.zego;

/**
 * Publishes the local stream again after publishing stopped with state 7.
 */
class PublishRetryTask implements Runnable {

    final LiveRoomHandler room;

    PublishRetryTask(LiveRoomHandler room) {
        this.room = room;
    }

    @Override
    public void run() {
        room.publish();
    }
}
