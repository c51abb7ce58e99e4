/*
 * Starts a MediaPlayer once its asynchronous prepare finishes. If start throws, the error is
 * logged and message 2 goes to the shared LoopSoundPlayer play handler, which treats it as
 * playback being over and moves on.
 */
package com.lorrarel.tik.logic.videogame;

import android.media.MediaPlayer;

import com.lorrarel.tik.log.ULog;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final LoopSoundPlayer.AudioPlayHandler handler;
    AudioPreparedListener(LoopSoundPlayer.AudioPlayHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            ULog.logException("MSG_PLAY_START audio prepareAsync ex ", e);
            LoopSoundPlayer.getInstance().getPlayHandler().sendEmptyMessage(2);
        }
    }
}
