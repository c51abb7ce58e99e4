package com.lorrarel.tik.logic.liveroom.player;

import android.widget.FrameLayout;

/**
 * Plays a stream URL into a container view and reports its state to a PlayerListener.
 */
public interface LivePlayer {
    int STATE_PLAYING = 2;
    int STATE_ERROR = 7;
    int STATE_ENDED = -1;

    void setListener(PlayerListener listener);

    void setUrl(String url);

    void setView(FrameLayout container);

    /** Starts playing the URL from the beginning. */
    void start();

    /** Continues with the current URL, starting it when nothing is prepared. */
    void resume();

    /** Stops playback and drops the prepared stream; the player can be started again. */
    void reset();

    /** Frees the player and removes its view. */
    void release();
}
