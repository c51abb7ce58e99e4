/*
 * Lazily created singleton that holds at most one looping soundtrack player built from the app's
 * raw resources. Each play releases the previous player first. stop halts playback but keeps the
 * player until the next play or an error releases it.
 */
package com.lorrarel.tik.logic.videogame;

import android.media.MediaPlayer;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;

public class VideoGameSoundPlayer {
    private static VideoGameSoundPlayer instance;
    /**
     * Package-private so that PlayerPreparedListener can read it. It is null after release.
     */
    MediaPlayer mediaPlayer;
    private MediaPlayer.OnPreparedListener preparedListener = new PlayerPreparedListener(this);
    private MediaPlayer.OnErrorListener errorListener = new PlayerErrorListener(this);

    /**
     * Clears the field after stopping and releasing, so the listeners and later plays see no
     * player.
     */
    final void release() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.mediaPlayer.release();
        }
        this.mediaPlayer = null;
    }

    public void stop() {
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playBackground(boolean isGirl) {
        // The flag only chooses which soundtrack resource is played.
        if (isGirl) {
            play(R.raw.girl_chat_soundtrack);
        } else {
            play(R.raw.little_brother_chat_soundtrack);
        }
    }

    public void playDefault() {
        play(R.raw.default_chat_soundtrack);
    }

    private void play(int resId) {
        try {
            release();
            // MediaPlayer.create returns null on failure. The next line then throws, the exception
            // is caught and printed, and mediaPlayer is left null.
            MediaPlayer newPlayer = MediaPlayer.create(TIKChatApp.getAppContext(), resId);
            this.mediaPlayer = newPlayer;
            // Half volume on both channels, looping until the player is stopped or replaced.
            newPlayer.setVolume(0.5f, 0.5f);
            this.mediaPlayer.setLooping(true);
            this.mediaPlayer.setAudioStreamType(3);
            this.mediaPlayer.setOnPreparedListener(this.preparedListener);
            this.mediaPlayer.setOnErrorListener(this.errorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static VideoGameSoundPlayer getInstance() {
        if (instance == null) {
            instance = new VideoGameSoundPlayer();
        }
        return instance;
    }
}
