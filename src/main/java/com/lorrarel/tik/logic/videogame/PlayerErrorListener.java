/*
 * Releases VideoGameSoundPlayer's player on any playback error. Returning false leaves the error
 * marked as unhandled.
 */
package com.lorrarel.tik.logic.videogame;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final VideoGameSoundPlayer player;
    PlayerErrorListener(VideoGameSoundPlayer player) {
        this.player = player;
    }
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int errorCode, int cause) {
        player.release();
        return false;
    }
}
