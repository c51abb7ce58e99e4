/*
 * Deferred action that calls clearViews on the handler's current LiveView.
 */
package com.lorrarel.tik.logic.zego;

class ViewRefreshTask implements Runnable {

    final LiveRoomHandler room;

    ViewRefreshTask(LiveRoomHandler room) {
        this.room = room;
    }

    @Override
    public void run() {
        room.getView().clearViews();
    }
}
