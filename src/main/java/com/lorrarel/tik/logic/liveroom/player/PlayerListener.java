package com.lorrarel.tik.logic.liveroom.player;

/**
 * State changes of a LivePlayer: 2 playing, 7 playback failed, -1 the stream ended.
 */
public interface PlayerListener {
    void onStateChanged(int state);
}
