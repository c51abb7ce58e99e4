/*
 * Receives every media player event for the video chat screen and acts only on errors, writing the
 * error code to the simple log; all other events return at once.
 */
package com.lorrarel.tik.ui;

import android.graphics.Bitmap;

import com.lorrarel.tik.log.ULog;
import com.zego.zegoavkit2.IZegoMediaPlayerCallback;

/**
 * Media player events of video chat (set by initPlayer; the player plays gift sounds through
 * startPlayer2). Errors are logged; the other events need no action.
 */
class PlayerCallback implements IZegoMediaPlayerCallback {
    final VideoChatViewActivity activity;

    PlayerCallback(VideoChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onPlayPause() {
    }

    @Override
    public void onPlayResume() {
    }

    @Override
    public void onPlayError(int errorCode) {
        // Only the code is logged, so an error code 5 appears as "ZEGO media player error=5";
        // playback is neither retried nor stopped here.
        ULog.logSimple("ZEGO media player error=" + errorCode);
    }

    @Override
    public void onVideoBegin() {
    }

    @Override
    public void onAudioBegin() {
    }

    @Override
    public void onPlayEnd() {
    }

    @Override
    public void onPlayStop() {
    }

    @Override
    public void onBufferBegin() {
    }

    @Override
    public void onBufferEnd() {
    }

    @Override
    public void onSeekComplete(int errorCode, long positionMs) {
    }

    @Override
    public void onSnapshot(Bitmap frame) {
    }

    @Override
    public void onLoadComplete() {
    }

    /**
     * Position reports arrive repeatedly during playback and are ignored, so no per-tick work
     * happens on this callback.
     */
    @Override
    public void onProcessInterval(long positionMs) {
    }
}
