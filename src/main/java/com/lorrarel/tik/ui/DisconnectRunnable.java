/*
 * Carries a room disconnect code and message onto the UI thread, where the video chat screen of
 * the owning room callback logs them.
 */
package com.lorrarel.tik.ui;

class DisconnectRunnable implements Runnable {
    final VideoChatRoomCallback owner;
    final int code;
    final String message;

    DisconnectRunnable(VideoChatRoomCallback owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        this.owner.activity.logDisconnect(code, message);
    }
}
