/*
 * Starts VideoGameSoundPlayer's current player when a prepare completes, and does nothing if
 * release has already cleared it.
 */
package com.lorrarel.tik.logic.videogame;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoGameSoundPlayer player;
    PlayerPreparedListener(VideoGameSoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (player.mediaPlayer != null) {
            player.mediaPlayer.start();
        }
    }
}
